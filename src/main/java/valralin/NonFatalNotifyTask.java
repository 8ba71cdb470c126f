package valralin;

import app.report2.ReportInfo;
import listeners.ListenerHolder;

/**
 * Notifies the non-fatals listener, if any, of an added report.
 */
public final class NonFatalNotifyTask implements Runnable {

    private final ReportInfo report;

    public NonFatalNotifyTask(ReportInfo report) {
        this.report = report;
    }

    @Override
    public void run() {
        // The listener is read at run time; with none registered, the notification is dropped.
        final ValraLinListener listener = ListenerHolder.getListener();
        if (listener != null) {
            listener.onNonFatalAdded(report);
        }
    }

}
