package notification;

import base.BasePresenter;

/**
 * Presenter contract for notification screens: cancel the notification, show a message, or turn
 * reporting off.
 */
public interface NotificationListener extends BasePresenter {

    void cancelNotification();
    void showNotification(String message);
    void disableReporting();
}
