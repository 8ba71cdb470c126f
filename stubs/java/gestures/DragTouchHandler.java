package gestures;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the survey SDK's drag handler (not served by a registry): the touched view follows a
 * vertical drag; let go a third of its height down it tells the listener the survey is dismissed
 * (when dismissible), a third up on a swipeable survey it asks for the full survey, else it goes
 * back. The pointer and start are kept while a drag lasts (-1 when none).
 */
public final class DragTouchHandler {
    public static Listener listener;
    public static int activePointerId = -1;
    public static float initialY = -1.0F;

    private DragTouchHandler() {
    }

    public static void handleTouch(View view, MotionEvent event, boolean swipeable, boolean locked, Listener dragListener) {
        listener = dragListener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                initialY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId != -1 && !locked) {
                    view.setTranslationY(event.getRawY() - initialY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = activePointerId == -1 ? 0 : event.getRawY() - initialY;
                float threshold = view.getHeight() / 3.0F;
                view.setTranslationY(0);
                activePointerId = -1;
                initialY = -1.0F;
                if (locked || listener == null) {
                    break;
                }
                if (moved > threshold) {
                    listener.notifySurveyDismissed();
                } else if (swipeable && -moved > threshold) {
                    listener.onGestureShow();
                }
                break;
            default:
                break;
        }
    }

    /** Told where a drag on the survey ended. */
    public interface Listener {
        void notifySurveyDismissed();

        void onGestureShow();
    }
}
