/*
 * Static helpers that funnel every reported failure into logError(message, tag, error), which
 * writes it with Log.e. The overloads differ only in argument order and in whether the class's
 * default tag or a caller's tag is used. The class also runs a batch of SQL statements on a
 * database it is given.
 */
package valralin;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * The SDK's error log: writes each reported failure to the device log under its tag.
 */
public final class ErrorLogger {
    private static final String TAG = "IBG-Core";

    private ErrorLogger() {
    }

    public static void logError(String message, String tag, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String message, Throwable error) { logError(message, TAG, error); }
    public static void report(String message, Throwable error) { logError(message, TAG, error); }
    public static void log(String message, Throwable error) { logError(message, TAG, error); }
    public static void reportError(String message, Throwable error) { logError(message, TAG, error); }
    public static void reportNonFatal(String message, Throwable error) { logError(message, TAG, error); }
    public static void reportError(String message, String tag, Throwable error) { logError(message, tag, error); }
    public static void e(String message, String tag, Throwable error) { logError(message, tag, error); }
    public static void logTaggedError(String message, String tag, Throwable error) { logError(message, tag, error); }

    /**
     * Appends the throwable's message to the caller's builder, so that builder is changed; a null
     * message appends the text "null".
     */
    public static void log(Throwable error, StringBuilder message, String tag) {
        logError(message.append(error.getMessage()).toString(), tag, error);
    }

    public static void logError(Throwable error, StringBuilder message, String tag) { log(error, message, tag); }

    public static void log(Throwable error, StackTraceElement element, String message) {
        logError(message + " at " + element, TAG, error);
    }

    public static void executeStatements(SQLiteDatabase database, String... statements) {
        // Statements run one at a time in the given order, with no transaction here. If one
        // throws, the later ones are never run.
        for (String sql : statements) {
            database.execSQL(sql);
        }
    }
}
