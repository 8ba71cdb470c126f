/*
 * Click listener for the map screen's done action. It returns the activity's currentPostalCode
 * under the "pincode" extra with RESULT_OK and closes the screen through ActivityNavigator.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.GoogleMapActivity;

import navigation.ActivityNavigator;

public final class GoogleMapDoneClickListener implements View.OnClickListener {
    public final GoogleMapActivity activity;

    public GoogleMapDoneClickListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("pincode", activity.currentPostalCode);
        activity.setResult(Activity.RESULT_OK, intent);
        // The result is set before the close, so the calling activity receives the pincode.
        ActivityNavigator.close(activity);
    }
}
