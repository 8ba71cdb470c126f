package ti;

import android.util.Log;

/** Stand-in for the bug-report SDK's logger: i = info, f = error with its cause. */
public final class a_2 {
    private a_2() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
