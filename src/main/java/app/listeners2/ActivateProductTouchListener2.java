/*
 * Touch handler that navigates back from the activity it holds on each touch event it receives.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.ActivateProductActivit;

public final class ActivateProductTouchListener2 implements View.OnTouchListener {
    public final ActivateProductActivit activity;

    public ActivateProductTouchListener2(ActivateProductActivit activateProductActivit) {
        this.activity = activateProductActivit;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // It fires for every MotionEvent, whether down, move or up, so one gesture can call goBack
        // more than once.
        ActivityNavigator.goBack(this.activity);
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
