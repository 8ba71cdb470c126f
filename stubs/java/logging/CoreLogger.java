package logging;

/** Stand-in for the bug-report SDK's logger under this name: hands on to InstabugLog. */
public final class CoreLogger {
    public static void error(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }
}
