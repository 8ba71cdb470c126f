package chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almelor.onedios.R;
import com.instabug.library.ui.custom.CircularImageView;

import java.util.ArrayList;

import executor.ExecutorHelper;
import model.Conversation;

/** Stand-in for the chat SDK's conversation list adapter (not served by a registry): one row a conversation, its avatar loaded off the main thread. */
public final class ConversationsAdapter extends BaseAdapter {
    public ArrayList<Conversation> conversations;

    public ConversationsAdapter(ArrayList<Conversation> conversations) {
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_conversation_list_item, parent, false);
            convertView.setTag(new ChatViewHolder(convertView));
        }
        ChatViewHolder holder = (ChatViewHolder) convertView.getTag();
        Conversation conversation = getItem(position);
        holder.titleView.setText(conversation.id);
        ExecutorHelper.execute(new ConversationAvatarLoader(conversation, parent.getContext(), holder));
        return convertView;
    }

    public static final class ChatViewHolder {
        public final CircularImageView avatarImageView;
        public final TextView titleView;

        public ChatViewHolder(View row) {
            avatarImageView = row.findViewById(R.id.instabug_conversation_avatar);
            titleView = row.findViewById(R.id.instabug_conversation_title);
        }
    }
}
