/*
 * Presenter contract: onStart calls loadConversations and onStop calls stopLoading.
 */
package chat.ui;

import ui.base.Presenter;

public interface ChatsPresenter extends Presenter {

    void loadConversations();

    void stopLoading();
}
