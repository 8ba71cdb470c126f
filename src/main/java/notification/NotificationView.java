package notification;

import ui.base.ViewHost;
import model.Report;
import view.BaseView;

/**
 * View contract that the notification presenter drives: it supplies the pending message and
 * report, and it cancels, updates or sends a report on request.
 */
public interface NotificationView extends ViewHost<BaseView> {

    void sendReport(String message, Report report);
    String getMessage();

    void cancelNotification();
    void updateNotification(String message);

    Report getReport();
}
