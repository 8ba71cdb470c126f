package logstore;

import logging.InstabugLog;

/** Stand-in for the bug-report SDK's store of logged events: clearing empties the session event log. */
public final class EventLogStore {
    public static void clearLog() {
        if (InstabugLog.eventLogger != null) {
            InstabugLog.eventLogger.clearEvents();
        }
    }
}
