/*
 * Click handler for the detail screen's back control; it passes the detail activity to
 * ActivityNavigator.goBack.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.DetailActivity;

import navigation.ActivityNavigator;

public final class DetailBackClickListener implements View.OnClickListener {

    public final DetailActivity activity;

    public DetailBackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.goBack(activity);
    }
}
