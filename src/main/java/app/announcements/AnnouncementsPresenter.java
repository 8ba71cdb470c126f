/*
 * Turns gesture callbacks into actions on the announcements screen. The screen is held only
 * weakly, through viewRef. A downward swipe and a tap outside the content both dismiss the screen
 * if it still exists. An upward, left or right swipe and a plain tap do nothing.
 */
package app.announcements;

import android.view.GestureDetector;

import ui.base.WeakViewPresenter;

import gestures.SwipeGestureHandler;
import gestures.TapGestureHandler;

import java.lang.ref.WeakReference;

public final class AnnouncementsPresenter extends WeakViewPresenter implements SwipeGestureHandler.SwipeCallback, TapGestureHandler.TapCallback {

    public GestureDetector gestureDetector;

    public AnnouncementsPresenter(AnnouncementsView view) {
        super(view);
    }

    @Override
    public final void onSwipeDown() {
        // viewRef may have been cleared once the screen was released, so dismiss is called only
        // while the view is still reachable.
        AnnouncementsView view = (AnnouncementsView) viewRef.get();
        if (view != null) {
            view.dismiss();
        }
    }

    @Override
    public final void onSwipeUp() {

    }

    @Override
    public final void onTap() {
    }

    @Override
    public final void onSwipeLeft() {

    }

    @Override
    public final void onSwipeRight() {

    }

    @Override
    public final void onOutsideTap() {
        AnnouncementsView view = (AnnouncementsView) viewRef.get();
        if (view != null) {
            view.dismiss();
        }
    }


}
