package app.core2;

/** Stand-in for the bug-report SDK's flag that the extra-screenshot mode is on (the SDK is not served by a registry). */
public final class ActivateErrorListener {
    public static ActivateErrorListener instance;
    public volatile boolean enabled;

    public static synchronized ActivateErrorListener getInstance() {
        if (instance == null) {
            instance = new ActivateErrorListener();
        }
        return instance;
    }
}
