package chat.ui;

import androidx.fragment.app.e_2;

import java.util.ArrayList;

import model.Conversation;
import ui.base.ViewHost;

/**
 * setConversations only stores data; refreshList must follow before the list redraws.
 */
public interface ChatsView extends ViewHost<e_2> {

    void setConversations(ArrayList<Conversation> conversations);

    void refreshList();

    boolean isChatsVisible();
}
