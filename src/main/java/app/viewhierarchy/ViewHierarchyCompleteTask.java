/*
 * Final step of view inspection: stores the root hierarchy as JSON on the current bug report, then
 * sets the report status, moves the shared inspection state to COMPLETED and clears the owner's
 * in-progress flag. With no current report it only logs.
 */
package app.viewhierarchy;

import bugreport.state.BugReportManager;
import hierarchy.ViewHierarchy;
import hierarchy.ViewHierarchyManager;
import inspection.InspectionStateHolder;
import kotlin.jvm.internal.Intrinsics;
import logging.InstabugLog;
import model.BugReport;

public final class ViewHierarchyCompleteTask implements Runnable {
    public final NotificationItem owner;
    public final ViewHierarchy rootViewHierarchy;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.rootViewHierarchy, "$rootViewHierarchy");
        InstabugLog.info("IBG-BR", "Activity view inspection done successfully");
        if (BugReportManager.getInstance().report != null) {
            BugReport report = BugReportManager.getInstance().report;
            Intrinsics.checkNotNull(report);
            report.viewHierarchy = NotificationItem.toJson(this.rootViewHierarchy).toString();
            // The report is read again here; if it became null after the JSON was stored, status,
            // state and the in-progress flag are left unchanged.
            if (BugReportManager.getInstance().report != null) {
                BugReport report2 = BugReportManager.getInstance().report;
                Intrinsics.checkNotNull(report2);
                report2.status = 3;
                InspectionStateHolder.getInstance().setState(ViewHierarchyManager.ViewHierarchyState.COMPLETED);
                // The in-progress flag is cleared only on this path.
                this.owner.inProgress = false;
            }
        }
    }

    public ViewHierarchyCompleteTask(NotificationItem owner, ViewHierarchy rootViewHierarchy) {
        this.owner = owner;
        this.rootViewHierarchy = rootViewHierarchy;
    }
}
