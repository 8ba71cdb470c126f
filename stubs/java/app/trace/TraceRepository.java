package app.trace;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's execution-trace repository interface (the SDK is not served by a registry). */
public interface TraceRepository {
    ArrayList getTracesForSession(String sessionId);

    void endTrace(long id, long duration);

    void finishUnfinishedTraces();
}
