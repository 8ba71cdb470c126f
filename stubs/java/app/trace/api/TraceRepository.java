package app.trace.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.BugReport;

/** Stand-in for the bug-report SDK's store of reports ready to be sent (the SDK is not served by a registry): keeps them until reset. */
public abstract class TraceRepository implements TraceSession {
    public final List<BugReport> reports = new CopyOnWriteArrayList<>();

    public void startTrace(BugReport report) {
        reports.add(report);
    }

    public void reset() {
        reports.clear();
    }
}
