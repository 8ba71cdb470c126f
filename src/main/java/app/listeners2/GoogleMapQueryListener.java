/*
 * Runs a place search when the user submits text in the map screen's SearchView. The text is
 * stored in pendingLocation and geocoded on a background thread for at most one match, and the
 * result is applied on the UI thread. There it records the postal code and first address line,
 * clears the map, fills the address and locality labels, adds a marker titled with the query and
 * moves the camera. Any failure on the UI side, including no match, shows "No result found" and is
 * reported through errorReporter.
 */
package app.listeners2;

import android.location.Address;
import android.location.Geocoder;
import android.widget.SearchView;
import android.widget.Toast;

import app.base.BaseActivity;
import com.almelor.onedios.activity.GoogleMapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class GoogleMapQueryListener implements SearchView.OnQueryTextListener {
    public final GoogleMapActivity activity;

    public GoogleMapQueryListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        BaseActivity.logDebug("dffvvcszdxc", query);
        GoogleMapActivity activity1 = activity;
        GoogleMapActivity activity = activity1;
        // The text comes from locationSearchView, not the query argument, and is kept on the
        // activity, where the worker thread reads it.
        activity.pendingLocation = activity.locationSearchView.getQuery().toString();

        // The lookup waits on the network, so it runs on a worker thread; the map and labels are
        // set on the main thread once it returns.
        new Thread(() -> {
            List<Address> found = null;
            Geocoder gcd = new Geocoder(activity);

            try {
                // maxResults of 1 means found holds zero or one Address. Geocoder blocks on I/O,
                // which is why this runs off the main thread.
                found = gcd.getFromLocationName(activity.pendingLocation, 1);
            } catch (Exception ex) {

                try {
                    activity1.errorReporter.logError(ex, activity.userId, "GoogleMapActivity.java", "getGeoLocation");
                } catch (UnsupportedEncodingException ee) {
                    ee.printStackTrace();
                }

                // A failed lookup leaves result null, and an empty list has no element 0.
                // Either way result.get(0) below throws, and the catch there shows "No result
                // found" and logs it.
                found = null;
            }
            List<Address> result = found;
            activity.runOnUiThread(() -> {
                try {
                    if (activity.pendingLocation != null || !activity.pendingLocation.equals("")) {
                        Address address = result.get(0);
                        if (address != null) {
                            String latitute = String.valueOf(address);
                            BaseActivity.logDebug("cdfgfvff", latitute);
                        }
                        try {
                            // These reads have their own try, so a failure here is only reported.
                            // The map update below still runs, with currentAddress keeping its
                            // previous value.
                            activity.currentPostalCode = result.get(0).getPostalCode();
                            activity.currentAddress = result.get(0).getAddressLine(0);
                            BaseActivity.logDebug("cdfgfvff", activity.currentPostalCode);
                        } catch (Exception ex) {

                            try {
                                activity.errorReporter.logError(ex, activity.userId, "GoogleMapActivity.java", "getGeoLocation");
                            } catch (UnsupportedEncodingException ee) {
                                ee.printStackTrace();
                            }

                        }

                        // Clear the map before placing the new marker.
                        activity.googleMap.clear();
                        activity.locationAddressText.setText(activity.currentAddress);

                        // The label uses the sub-locality when the match has one and falls back to
                        // the locality otherwise.
                        if (result.get(0).getSubLocality() != null) {
                            activity.activeLocationText.setText(result.get(0).getSubLocality());
                        } else {
                            activity.activeLocationText.setText(result.get(0).getLocality());
                        }
                        // The marker uses the match's coordinates and takes the raw query text as
                        // its title.
                        LatLng location = new LatLng(address.getLatitude(), address.getLongitude());
                        activity.googleMap.addMarker(new MarkerOptions().position(location).title(activity.pendingLocation));

                        // Move the camera to the found location.
                        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));

                    }

                } catch (Exception e) {
                    Toast.makeText(activity, "No result found", Toast.LENGTH_LONG).show();
                    try {
                        activity.errorReporter.logError(e, activity.userId, "GoogleMapActivity.java", "getGeoLocation");
                    } catch (UnsupportedEncodingException ee) {
                        ee.printStackTrace();
                    }
                }
            });
        }).start();
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone starts no search; only a submit does.
        return false;
    }
}
