/*
 * Presenter that links notification events to a weakly held NotificationView. forwardMessage
 * cancels the view's notification when ReportStore holds any report, then asks the view to update
 * with the message. handleEvent dispatches the event ids 160, 161 and 164: it cancels, re-forwards
 * the view's message, or cancels and then sends the view's message together with its report. Every
 * path reads the view from viewRef and skips the view calls when it has been cleared.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

import ui.base.WeakViewPresenter;
import controller.ReportingController;
import app.core2.AppContext;
import manager.ReportManager;
import model.Report;
import store.ReportStore;

public final class NotificationController extends WeakViewPresenter<NotificationView> implements NotificationListener {

    public NotificationController(NotificationView view) {
        super(view);
    }

    @Override
    public final void cancelNotification() {
        ReportManager.getInstance();
        // Cancels the notification with id 0 through the system NotificationManager, using the
        // shared application context; when no context is set, nothing happens.
        Context context = AppContext.context;
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        }
    }

    public final void forwardMessage(String message) {
        NotificationView view = viewRef != null ? viewRef.get() : null;

        // The cancel comes before the update, so when reports are stored the view is cancelled and
        // then updated. When the view is gone, neither step runs.
        if (ReportStore.getAll().size() > 0 && view != null) {
            view.cancelNotification();
        }

        if (view != null) {
            view.updateNotification(message);
        }
    }

    @Override
    public final void showNotification(String message) {
        forwardMessage(message);
    }

    public final void handleEvent(int eventId) {
        NotificationView view;
        // For 160, the view is cancelled only when at least one report is stored.
        if (eventId == 160) {
            if (ReportStore.getAll().size() > 0) {
                view = viewRef != null ? viewRef.get() : null;
                if (view != null) {
                    view.cancelNotification();
                    return;
                }
                return;
            }
            return;
        }
        // For 161, the view's own message is sent back through forwardMessage, which applies the
        // same cancel-then-update rule.
        if (eventId == 161) {
            view = viewRef != null ? viewRef.get() : null;
            if (view != null && view.getMessage() != null) {
                forwardMessage(view.getMessage());
                return;
            }
            return;
        }
        if (eventId == 164) {
            view = viewRef != null ? viewRef.get() : null;
            if (view != null && view.getMessage() != null && view.getReport() != null) {
                String message = view.getMessage();
                Report report = view.getReport();
                // The view is read again here, so the cancel and send go to whatever viewRef holds
                // now; if it has been cleared since the first read, nothing is sent.
                NotificationView currentView = this.viewRef != null ? this.viewRef.get() : null;

                if (ReportStore.getAll().size() > 0 && currentView != null) {
                    currentView.cancelNotification();
                }

                if (currentView != null) {
                    currentView.sendReport(message, report);
                }
            }
        }
    }

    @Override
    public final void disableReporting() {
        ReportingController.getInstance();
    }
}
