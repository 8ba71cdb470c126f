/*
 * Close button handler for the dealer locator: it finishes the activity and then hands it to
 * ActivityNavigator.applyExitTransition, in that order.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivity;

import navigation.ActivityNavigator;

/**
 * Closes the dealer locator screen.
 */
public final class LocateDealerCloseClickListener implements View.OnClickListener {
    public final LocateDealerActivity activity;

    public LocateDealerCloseClickListener(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        ActivityNavigator.applyExitTransition(activity);
    }
}
