/*
 * When a touch goes down on its view, slides out the brand panel of the add-dealer screen.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class LocateDealerTouchListener implements View.OnTouchListener {

    public final LocateDealerActivityAdd activity;

    public LocateDealerTouchListener(LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Move, up and cancel events do nothing, so the panel slides once per press.
        if (action == MotionEvent.ACTION_DOWN) {
            LocateDealerActivityAdd.slideOutBrandPanel(activity);
        }
        // The touch event is never consumed here.
        return false;
    }
}
