package stepcapture;

/** Stand-in for the bug-report SDK's step capture (the SDK is not served by a registry): whether it was set up and whether it is on. */
public final class StepCapture {
    public static final StepCapture INSTANCE = new StepCapture();
    public static boolean initialized;
    public static boolean enabled;

    public void init() {
        initialized = true;
    }
}
