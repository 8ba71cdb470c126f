/*
 * Holds one screen's session id, screen name and tag together with an ordered deque of user
 * events, and notes once a resume event has arrived.
 */
package app.capture;

import java.util.concurrent.LinkedBlockingDeque;

public final class UserEventQueue {
    public final String sessionId;
    public final String tag;
    /**
     * Set by addEvent and never cleared in this class, so it stays true after the first resume
     * event.
     */
    public boolean resumed;
    public String screenName;
    public StepRecord pendingStep;
    public volatile boolean closed = false;
    public final LinkedBlockingDeque events = new LinkedBlockingDeque();

    /**
     * The event is queued before its type is checked, so events with a null type are kept but
     * never set resumed.
     */
    public final void addEvent(UserEvent event) {
        this.events.add(event);
        if (event.eventType != null) {
            if (event.eventType.equals("ACTIVITY_RESUMED") || event.eventType.equals("FRAGMENT_RESUMED")) {
                this.resumed = true;
            }
        }
    }

    public UserEventQueue(String sessionId, String screenName, String tag) {
        this.sessionId = sessionId;
        this.screenName = screenName;
        this.tag = tag;
    }

    /**
     * Returns the most recently added event without removing it, or null when no events are
     * queued.
     */
    public final UserEvent lastEvent() {
        LinkedBlockingDeque events = this.events;
        if (events != null && events.size() > 0) {
            return (UserEvent) events.peekLast();
        }
        return null;
    }

    public static final class StepRecord {
        public String name;
        public String label;

        public StepRecord(String label) {
            this.label = label;
        }
    }
}
