/*
 * Runnable that loads a conversation's avatar from the URL in its info and shows it in a list
 * row's circular image view. run reads the URL and passes it with a callback to BitmapUtils.e. The
 * callback moves to the main thread before it touches the view. Nothing is fetched when the info
 * or its URL is null, and load failures are ignored, so the row keeps whatever image it already
 * had.
 */
package chat.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;

import executor.ExecutorHelper;

import model.Conversation;
import model.ConversationInfo;

final public class ConversationAvatarLoader implements Runnable {
    final public Conversation conversation;
    final public Context context;
    final public ConversationsAdapter.ChatViewHolder viewHolder;

    public ConversationAvatarLoader(Conversation conversation, Context context, ConversationsAdapter.ChatViewHolder viewHolder) {
        this.conversation = conversation;
        this.context = context;
        this.viewHolder = viewHolder;
    }

    @Override
    final public void run() {
        Conversation conversation = this.conversation;
        boolean hasAvatarURL;
        ConversationInfo info = conversation.getConversationInfo();
        String avatarURL = null;
        // The info is fetched twice, and both reads are null-checked, so a missing info or URL
        // simply ends run without a request.
        if ((info != null ? info.avatarUrl : null) != null) {
            hasAvatarURL = true;
        } else {
            hasAvatarURL = false;
        }
        if (hasAvatarURL) {
            ConversationInfo info1 = conversation.getConversationInfo();
            if (info1 != null) {
                avatarURL = info1.avatarUrl;
            }
            BitmapUtils.OnBitmapReady listener = new BitmapUtils.OnBitmapReady() {
                @Override
                final public void onBitmapReady(final Bitmap bitmap) {
                    // Posted to the main thread because Android views may only be changed there.
                    ExecutorHelper.runOnMainThread(new Runnable() {
                        @Override
                        final public void run() {
                            CircularImageView avatarImageView = ConversationAvatarLoader.this.viewHolder.avatarImageView;
                            // A holder whose image view is null gets no image.
                            if (avatarImageView != null) {
                                avatarImageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                final public void onBitmapFailedToLoad() {
                }
            };
            BitmapUtils.e(context, avatarURL, listener);
        }
    }
}
