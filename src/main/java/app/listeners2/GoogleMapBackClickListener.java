/*
 * Click listener for the map screen's back control. It hands the activity to
 * ActivityNavigator.goBack and does nothing else.
 */
package app.listeners2;

import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.GoogleMapActivity;

public final class GoogleMapBackClickListener implements View.OnClickListener {
    public final GoogleMapActivity activity;

    public GoogleMapBackClickListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(activity);
    }
}
