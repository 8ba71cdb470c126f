package logging;

import android.util.Log;

/** Stand-in for the bug-report SDK's APM logger (the SDK is not served by a registry): writes to the Android log. */
public final class AppLogger {
    public static AppLogger instance;

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    public void log(String message) {
        Log.d("IBG-APM", message);
    }

    public void warn(String message) {
        Log.w("IBG-APM", message);
    }

    public void error(String message, Throwable error) {
        Log.e("IBG-APM", message, error);
    }
}
