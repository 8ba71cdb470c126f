package y7;

import android.util.Log;

/** Stand-in for the measurement runtime's log (the service is not rebuilt): p = errors, x = verbose messages, handed on to android.util.Log. */
public final class MeasurementLog {
    public final Level p = new Level(Log.ERROR);
    public final Level x = new Level(Log.VERBOSE);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void c(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void d(String message, Object value) {
            c(message + ": " + value);
        }
    }
}
