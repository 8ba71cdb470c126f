package bugreport.state;

import android.content.Context;

import actions.Action;

/** Stand-in for the bug-report SDK's task that starts a report on the executor (the SDK is not served by a registry). */
public final class ReportTask implements Action {
    public final BugReportManager manager;
    public final Context context;

    public ReportTask(BugReportManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.createReport(context);
    }
}
