package logging;

/** Stand-in for the bug-report SDK's logger under this name: hands on to InstabugLog. */
public final class CoreLog {
    public static void d(String tag, String message) {
        InstabugLog.d(tag, message);
    }

    public static void error(String tag, String message) {
        InstabugLog.e(tag, message);
    }

    public static void errorWithCause(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }
}
