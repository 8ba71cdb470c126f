package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import app.lifecycle.UserTracker;

/** Stand-in for the bug-report SDK's touch state: where and when a press began and ended, and its logging as a user step. */
public final class GestureHelper {
    public static GestureHelper instance;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public float downX;
    public float downY;
    public long downTime;
    public long upTime;
    public boolean gestureDetected;
    public boolean gestureConsumed;
    public long minLongPressDuration = ViewConfiguration.getLongPressTimeout();
    public long maxLongPressDuration = Long.MAX_VALUE;

    public static void logGesture(String type, MotionEvent event) {
        UserTracker.getInstance().logUserStep("(" + event.getX() + ", " + event.getY() + ")", type);
    }
}
