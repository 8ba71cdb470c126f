package logging;

/** Stand-in for the bug-report SDK's logger under this name: hands on to InstabugLog under its own tag. */
public class Logger {
    public static void d(String tag, String message) {
        InstabugLog.d(tag, message);
    }

    public static void debug(String tag, String message) {
        InstabugLog.d(tag, message);
    }

    public static void e(String tag, String message) {
        InstabugLog.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        InstabugLog.e(tag, message, throwable);
    }

    public void error(String message, Throwable throwable) {
        InstabugLog.e("IBG-Core", message, throwable);
    }
}
