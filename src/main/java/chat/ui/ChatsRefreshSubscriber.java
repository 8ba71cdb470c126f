/*
 * Forwards every event to the presenter as a conversation refresh. It never reads the payload and
 * ignores completion and errors.
 */
package chat.ui;

import events.EventSubscriber;

public class ChatsRefreshSubscriber extends EventSubscriber {

    public final ChatsPresenterImpl presenter;

    public ChatsRefreshSubscriber(ChatsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object object) {
        presenter.refreshConversations();
    }
}
