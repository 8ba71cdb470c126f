/*
 * Click handler that closes its game screen through the shared back navigation, including the
 * slide-out transition.
 */
package listeners;

import android.view.View;

import com.almelor.onedios.rewards.activity.ScratchCard;

import navigation.ActivityNavigator;

/**
 * The header back button of the game screen: goes back like the back key.
 */
public final class ScratchCardBackListener implements View.OnClickListener {
    public final ScratchCard activity;

    public ScratchCardBackListener(ScratchCard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same path the other header back buttons use: goBack finishes the activity, then
        // overrides its exit animation.
        ActivityNavigator.navigateBack(activity);
    }
}
