package app.core2;

/** Stand-in for the bug-report SDK's custom-text keys (not served by a registry). */
public final class NotificationItem {
    private NotificationItem() {
    }

    public enum Key {
        CONVERSATIONS_LIST_TITLE
    }
}
