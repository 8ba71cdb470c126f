/*
 * Fragment that lists conversations in a toolbar screen and reports taps to the host activity.
 * onCreate builds the presenter and an empty list, and onContentReady wraps that list in a
 * ConversationsAdapter. The ChatsView methods setConversations and refreshList take a new list and
 * redraw it. Loading runs between onStart and onStop. A tap passes the chosen conversation's id to
 * the listener, which is set only when the host is a ChatActivity.
 */
package chat.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.almelor.onedios.R;
import com.instabug.chat.ui.ChatActivity;

import accessibility.AccessibilityHelper;

import core.Feature;
import app.core2.NotificationItem;

import util.FileReader;

import java.util.ArrayList;

import model.Conversation;
import screenshot.FeatureChecker;
import ui.base.ToolbarFragment;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class ChatsFragment extends ToolbarFragment<ChatsPresenter> implements ChatsView, AdapterView.OnItemClickListener {

    /**
     * Created in onContentReady only when the layout contains the list view; refreshList writes
     * through it, so it expects onContentReady to have run.
     */
    public ConversationsAdapter chatsAdapter;

    /**
     * Starts empty in onCreate; setConversations replaces the reference, and the adapter sees the
     * new list only after refreshList.
     */
    public ArrayList<Conversation> conversations;

    public OnConversationSelectedListener onConversationSelectedListener;

    @Override
    public boolean isChatsVisible() {
        // True when the fragment now in the container is any ChatsFragment, not necessarily this
        // one; false when there is no fragment manager.
        if (getFragmentManager() != null) {
            return getFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof ChatsFragment;
        } else
            return false;
    }

    @Override
    public void refreshList() {
        // Assigns the reference rather than copying, so the adapter and the fragment then share
        // one list.
        chatsAdapter.conversations = conversations;
        chatsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null unless the host activity was a ChatActivity at onCreate, so taps do nothing
        // otherwise; the item is cast to Conversation to read its id.
        if (onConversationSelectedListener != null)
            onConversationSelectedListener.onConversationSelected(((Conversation) parent.getItemAtPosition(position)).id);
    }

    @Override
    public void onStart() {
        // base lifecycle callback marker
        super.onStart();
        // The presenter is created in onCreate; this guard covers a call made before that.
        if (presenter != null)
            presenter.loadConversations();
        // The announcement runs 300 ms after start, on the thread that ran onStart; the view check
        // skips it if the fragment no longer has a view by then.
        if (AccessibilityHelper.isAccessibilityEnabled())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null)
                        getView().announceForAccessibility(v(R.string.ibg_chats_conversations_screen_content_description));
                }
            }, 300L);
    }

    @Override
    public void onStop() {
        // base lifecycle callback marker
        super.onStop();
        // This pairs with loadConversations in onStart, so loading stops while the screen is not
        // shown.
        if (presenter != null)
            presenter.stopLoading();
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.instabug_fragment_chats;
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public String getTitleText() {
        return FileReader.getString(NotificationItem.Key.CONVERSATIONS_LIST_TITLE, v(R.string.instabug_str_conversations));
    }

    @Override
    public void onContentReady(View view) {
        // The right toolbar button is hidden here, so onRightButtonClicked has no action to take.
        ImageButton rightButton = view.findViewById(R.id.instabug_btn_toolbar_right);
        if (rightButton != null)
            rightButton.setVisibility(View.GONE);
        ListView chatsList = view.findViewById(R.id.instabug_lst_chats);
        if (chatsList != null) {
            chatsList.setOnItemClickListener(this);

            // The adapter is built over the current conversations list, which at this point is
            // normally the empty one made in onCreate.
            chatsAdapter = new ConversationsAdapter(conversations);
            chatsList.setAdapter(chatsAdapter);
        }
        ImageButton leftButton = view.findViewById(R.id.instabug_btn_toolbar_left);
        if (leftButton != null) {
            leftButton.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            leftButton.setContentDescription(v(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public void onRightButtonClicked() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeatureChecker.isEnabled(Feature.REPLIES)) {
            FeatureChecker.isEnabled(Feature.CHATS);
        }
        // Keeps this instance across configuration changes, so the presenter and list are not
        // rebuilt.
        setRetainInstance(true);
        if (getActivity() != null && getActivity() instanceof ChatActivity)
            onConversationSelectedListener = (OnConversationSelectedListener) getActivity();
        // Must be set before onStart, which calls loadConversations on it.
        presenter = new ChatsPresenterImpl(this);

        conversations = new ArrayList<>();
    }

    @Override
    public void setConversations(ArrayList<Conversation> conversations) {
        this.conversations = conversations;
    }

    /**
     * Implemented by the host activity; receives the id of the tapped conversation.
     */
    public interface OnConversationSelectedListener {
        void onConversationSelected(String conversationId);
    }
}
