/*
 * Opens the next screen through ActivityNavigator, passing the next-step activity, when the
 * attached view is clicked.
 */
package app.additionalinfo;

import android.view.View;

import com.almelor.onedios.paybillservice.AdditionalInfoNewNextActivity;

import navigation.ActivityNavigator;

public final class NextActivityClickListener implements View.OnClickListener {
    public final AdditionalInfoNewNextActivity activity;

    public NextActivityClickListener(AdditionalInfoNewNextActivity additionalInfoNewNextActivity) {
        this.activity = additionalInfoNewNextActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigate(this.activity);
    }
}
