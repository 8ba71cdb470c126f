/*
 * Runnable that reads ChatsPresenterImpl.message at run time and sends it with the session count
 * through EventSender, unconditionally.
 */
package event.log;

import app.settings.SdkSettings;
import dispatch.EventSender;

public final class SendTask implements Runnable {
    @Override
    public final void run() {
        String message = ChatsPresenterImpl.message;
        SdkSettings.getInstance().getClass();
        EventSender.send(SdkSettings.getSessionsCount(), message);
    }
}
