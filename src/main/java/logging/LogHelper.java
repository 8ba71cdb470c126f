/*
 * Writes a debug log line made of a caller-built message followed by an int.
 */
package logging;

import android.util.Log;

/**
 * Debug log of a message built up in a StringBuilder, finished with a number.
 */
public final class LogHelper {
    public static void logValue(StringBuilder message, int value, String tag) {
        // append changes the caller's builder, so the number stays in it afterwards.
        Log.d(tag, message.append(value).toString());
    }
}
