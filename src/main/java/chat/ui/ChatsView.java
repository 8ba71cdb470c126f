/*
 * Contract the chats presenter drives: replace the list, redraw it, and check whether the chats
 * screen is showing.
 */
package chat.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import model.Conversation;
import ui.base.ViewHost;

public interface ChatsView extends ViewHost<Fragment> {

    void setConversations(ArrayList<Conversation> conversations);

    void refreshList();

    boolean isChatsVisible();
}
