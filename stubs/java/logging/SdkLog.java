package logging;

/** Stand-in for the bug-report SDK's logger under this name: hands on to InstabugLog. */
public final class SdkLog {
    /** The SDK's log handler, once one is set. */
    public static logupload.ChatsPresenterImpl logHandler;

    public static void log(String tag, String message) {
        InstabugLog.d(tag, message);
    }

    public static void debug(String tag, String message) {
        InstabugLog.d(tag, message);
    }

    public static void info(String tag, String message) {
        InstabugLog.i(tag, message);
    }

    public static void warn(String tag, String message) {
        InstabugLog.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }
}
