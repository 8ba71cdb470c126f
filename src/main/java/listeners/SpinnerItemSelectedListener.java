/*
 * Called by the spin view when the wheel comes to rest; it shows the chosen prize's label as a
 * toast and plays the activity's particle burst.
 */
package listeners;

import com.almelor.onedios.rewards.activity.SpinnerWheelActivity;
import com.premsinghdaksha.spinandwin.SpinView;

import app.base.BaseActivity;

/**
 * When the wheel stops: shows the prize label and bursts the particles.
 */
public final class SpinnerItemSelectedListener implements SpinView.LuckyRoundItemSelectedListener {
    public final SpinnerWheelActivity activity;

    public SpinnerItemSelectedListener(SpinnerWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        // The index is the segment the wheel stopped on, so the prizes list must be in the same
        // order as the wheel's segments.
        BaseActivity.showToast(activity, activity.prizes.get(index).label);
        SpinnerWheelActivity.burstParticles(activity);
    }
}
