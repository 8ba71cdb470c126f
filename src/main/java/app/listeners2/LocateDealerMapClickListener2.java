/*
 * Click handler on the dealer screen that branches on locationPermission.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.GoogleMapActivity;
import com.almelor.onedios.activity.LocateDealerActivity;

/** Opens the map picker (result code 101) once location permission is held; asks for it otherwise. */
public final class LocateDealerMapClickListener2 implements View.OnClickListener {
    public final LocateDealerActivity activity;

    public LocateDealerMapClickListener2(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the value 1 counts as granted. Any other value asks for permission instead of
        // opening the map.
        if (activity.locationPermission == 1) {
            // The activity's result handling must check code 101 to receive what the map screen
            // returns.
            activity.startActivityForResult(new Intent(activity, GoogleMapActivity.class), 101);
        } else {
            activity.checkLocationPermission();
        }
    }
}
