package app.runner;

import android.view.MotionEvent;

/** Stand-in for the bug-report SDK's two-finger-swipe controller contract: it is handed the touch events. */
public interface SwipeListener extends Controller<MotionEvent> {
}
