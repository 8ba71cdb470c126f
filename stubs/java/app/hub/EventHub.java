package app.hub;

/** Stand-in for the bug-report SDK's event hub contract. */
public final class EventHub {
    /** Something that listens to the SDK's invocations. */
    public interface Listener {
    }
}
