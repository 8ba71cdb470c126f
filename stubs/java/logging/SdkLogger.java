package logging;

/** Stand-in for the bug-report SDK's logger under this name: hands on to InstabugLog. */
public final class SdkLogger {
    public static void debug(String tag, String message) {
        InstabugLog.d(tag, message);
    }

    public static void info(String tag, String message) {
        InstabugLog.i(tag, message);
    }

    public static void e(String tag, String message) {
        InstabugLog.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }

    public static void logErrorMessage(String tag, String message) {
        InstabugLog.e(tag, message);
    }
}
