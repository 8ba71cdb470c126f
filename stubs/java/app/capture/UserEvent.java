package app.capture;

/** Stand-in for the bug-report SDK's user event (the SDK is not served by a registry): the queue reads its type. */
public final class UserEvent {
    public String eventType;
}
