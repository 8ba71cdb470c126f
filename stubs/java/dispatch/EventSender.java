package dispatch;

import android.util.Log;

/** Stand-in for the bug-report SDK's event sender (the SDK and its server are not served): the event goes to the device log. */
public final class EventSender {
    public static void send(int sessionsCount, String message) {
        Log.i("IBG-Core", "event after " + sessionsCount + " session(s): " + message);
    }
}
