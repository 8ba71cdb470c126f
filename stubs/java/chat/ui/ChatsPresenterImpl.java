package chat.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import io.reactivex.subjects.PublishSubject;
import model.Conversation;
import ui.base.WeakViewPresenter;

/**
 * Stand-in for the chat SDK's conversation list presenter (not served by a registry): while the list
 * is shown it reloads on every chat event and hands the view the conversations held here.
 */
public final class ChatsPresenterImpl extends WeakViewPresenter implements ChatsPresenter {
    public static final PublishSubject<Object> chatEvents = PublishSubject.create();
    public static final ArrayList<Conversation> conversations = new ArrayList<>();
    public ChatsRefreshSubscriber subscriber;

    public ChatsPresenterImpl(ChatsView view) {
        super(view);
    }

    @Override
    public boolean isAttached() {
        return viewRef.get() != null;
    }

    @Override
    public void loadConversations() {
        subscriber = chatEvents.subscribeWith(new ChatsRefreshSubscriber(this));
        refreshConversations();
    }

    @Override
    public void stopLoading() {
        if (subscriber != null) {
            subscriber.dispose();
        }
    }

    public void refreshConversations() {
        ChatsView view = (ChatsView) viewRef.get();
        if (view != null) {
            view.setConversations(new ArrayList<>(conversations));
            view.refreshList();
        }
    }
}
