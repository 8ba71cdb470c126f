package app.sinks;

import app.capture.UserEventQueue;
import app.capture.ViewHierarchyCollector;
import app.logging.LogMessage;

/** Stand-in for the bug-report SDK's user-step sinks (the SDK is not served by a registry). */
public final class EventSinks {
    private EventSinks() {
    }

    /** Takes the description of a touched view for a step's event queue. */
    public interface LogSink extends ViewHierarchyCollector.CollectorListener {
        void submit(UserEventQueue queue, LogMessage message);
    }
}
