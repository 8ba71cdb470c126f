package eventlog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the bug-report SDK's session event log (no registry serves the SDK): keeps the events it is given, in order. */
public final class EventLogger {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final List<String> events = new ArrayList<>();

    public EventLogger(Context context) {
        this.context = context;
    }

    public synchronized void log(String event) {
        events.add(event);
    }

    public synchronized void clearEvents() {
        events.clear();
    }

    /** Empties the log of the SDK's event logger, if there is one. */
    public static void clear() {
        if (logging.InstabugLog.eventLogger != null) {
            logging.InstabugLog.eventLogger.clearEvents();
        }
    }
}
