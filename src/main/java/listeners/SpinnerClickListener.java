/*
 * Tap handler that starts the lucky wheel spinning towards a target segment chosen at random from
 * the activity's prize list.
 */
package listeners;

import android.view.View;

import com.almelor.onedios.rewards.activity.SpinnerWheelActivity;
import com.premsinghdaksha.spinandwin.SpinView;

import java.util.Random;

/**
 * A tap on the wheel area spins the wheel to a random prize.
 */
public final class SpinnerClickListener implements View.OnClickListener {
    public final SpinnerWheelActivity activity;
    public final SpinView spinView;

    public SpinnerClickListener(SpinnerWheelActivity activity, SpinView spinView) {
        this.activity = activity;
        this.spinView = spinView;
    }

    @Override
    public void onClick(View view) {
        // nextInt(size) yields 0 to size-1, one index per prize segment; an empty prize list makes
        // nextInt throw IllegalArgumentException.
        spinView.startLuckyWheelWithTargetIndex(new Random().nextInt(activity.prizes.size()));
    }
}
