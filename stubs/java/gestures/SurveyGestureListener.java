package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Stand-in for the survey SDK's gesture listener (not served by a registry): a fling goes to the callback by its main direction, a single tap as a tap. */
public class SurveyGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int MIN_DISTANCE = 100;
    public final Callback callback;

    public SurveyGestureListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        callback.onTap();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (start == null || end == null) {
            return false;
        }
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) < MIN_DISTANCE) {
                return false;
            }
            if (dx > 0) {
                callback.onSwipeRight();
            } else {
                callback.onSwipeLeft();
            }
        } else {
            if (Math.abs(dy) < MIN_DISTANCE) {
                return false;
            }
            if (dy > 0) {
                callback.onSwipeDown();
            } else {
                callback.onSwipeUp();
            }
        }
        return true;
    }

    /** Told of each recognised gesture. */
    public interface Callback {
        void onSwipeDown();

        void onSwipeUp();

        void onSwipeLeft();

        void onSwipeRight();

        void onTap();
    }
}
