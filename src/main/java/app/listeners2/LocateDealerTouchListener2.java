package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivity;

/*
 * Starts the search animation when the view is pressed; the touch event is not consumed.
 */
public final class LocateDealerTouchListener2
        implements View.OnTouchListener {

    public final LocateDealerActivity activity;

    public LocateDealerTouchListener2(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Checking ACTION_DOWN starts the animation once per press, not on every move or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LocateDealerActivity.startSearchAnimation(activity);
        }
        // Returning false leaves the event unconsumed, so the view's normal click and focus
        // handling still run.
        return false;
    }
}
