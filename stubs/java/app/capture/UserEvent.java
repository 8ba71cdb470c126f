package app.capture;

/** Stand-in for the bug-report SDK's user event: what happened, its text and the view it happened on. */
public final class UserEvent {
    public final String eventType;
    public final String message;
    public final String view;
    public final long timestamp;

    public UserEvent(String eventType, String message, String view) {
        this.eventType = eventType;
        this.message = message;
        this.view = view;
        this.timestamp = System.currentTimeMillis();
    }
}
