/*
 * Back-click handler for FeedbackActivity: any click hands the activity to
 * ActivityNavigator.navigateBack; the clicked view is not read.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

import navigation.ActivityNavigator;

public final class FeedbackBackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigateBack(this.activity);
    }

    public FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }
}
