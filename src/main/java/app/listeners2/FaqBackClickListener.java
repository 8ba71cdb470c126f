/*
 * Click handler that leaves the FAQ screen by passing the FAQ activity to
 * ActivityNavigator.goBack.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.FaqActivity;

import navigation.ActivityNavigator;

public final class FaqBackClickListener implements View.OnClickListener {

    public final FaqActivity activity;

    public FaqBackClickListener(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.goBack(activity);
    }
}
