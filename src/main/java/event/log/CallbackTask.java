/*
 * Runnable that, when the shared ChatsPresenterImpl.message is non-null, sends it with the current
 * session count through EventSender and then hands the message to the callback, if one was given.
 */
package event.log;

import app.db.ErrorCallback;
import app.settings.SdkSettings;
import dispatch.EventSender;

public final class CallbackTask implements Runnable {
    public final ErrorCallback callback;

    public CallbackTask(ErrorCallback errorCallback) {
        this.callback = errorCallback;
    }

    @Override
    public final void run() {
        if (ChatsPresenterImpl.message != null) {
            String message = ChatsPresenterImpl.message;
            SdkSettings.getInstance().getClass();
            EventSender.send(SdkSettings.getSessionsCount(), message);
            ErrorCallback errorCallback = this.callback;
            // A null callback is allowed, and the event has already been sent by this point.
            if (errorCallback != null) {
                errorCallback.onError(ChatsPresenterImpl.message);
            }
        }
    }
}
