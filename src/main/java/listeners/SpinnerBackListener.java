/*
 * Click handler for the spinner wheel screen's header back button; it finishes the screen with the
 * slide-out transition.
 */
package listeners;

import android.view.View;

import com.almelor.onedios.rewards.activity.SpinnerWheelActivity;

import navigation.ActivityNavigator;

/**
 * The header back button of the game screen: goes back like the back key.
 */
public final class SpinnerBackListener implements View.OnClickListener {
    public final SpinnerWheelActivity activity;

    public SpinnerBackListener(SpinnerWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to goBack through one of ActivityNavigator's aliases.
        ActivityNavigator.navigateBack(activity);
    }
}
