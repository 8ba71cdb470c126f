/*
 * Touch listener that runs the activity's back handling once per touch and never consumes the
 * event.
 */
package listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/** A touch on a header back button takes the screen's own back path. */
public final class BackTouchListener implements View.OnTouchListener {
    public final Activity activity;

    public BackTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first finger down triggers it, so one touch gives a single back press and move
        // or up events add none.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.onBackPressed();
        }
        // Returning false leaves the event unconsumed, so other touch and click handling still
        // runs.
        return false;
    }
}
