/*
 * Play services callback for the map screen's location-settings check.
 */
package app.listeners2;

import android.content.IntentSender;

import com.almelor.onedios.activity.GoogleMapActivity;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Result of the location-settings check of the map screen: when the settings can be fixed, the
 * system dialog that asks the user to turn location on is shown.
 */
public final class LocationResolutionCallback implements ResultCallback<LocationSettingsResult> {
    public final GoogleMapActivity activity;

    public LocationResolutionCallback(GoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        // Only RESOLUTION_REQUIRED acts. Success and states that cannot be fixed pass through here
        // with nothing done.
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The dialog's outcome comes back to GoogleMapActivity's onActivityResult with
                // request code 1000, which that handler must match.
                status.startResolutionForResult(activity, 1000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
