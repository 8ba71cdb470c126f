package valralin;

import java.util.ArrayList;
import java.util.List;

import app.report2.ReportInfo;
import listeners.ListenerHolder;

/** Stand-in for the bug-report SDK's non-fatals sync (the SDK is not served by a registry): the non-fatals waiting to be sent; a sync that succeeds drops them and tells the listener. */
public class ValraLinSync {
    public final List<ReportInfo> reports = new ArrayList<>();

    public void onSyncSucceeded() {
        reports.clear();
        ValraLinListener listener = ListenerHolder.getListener();
        if (listener != null) {
            listener.onComplete();
        }
    }
}
