/*
 * Reads a single location fix in its constructor. It prefers the network provider's last known
 * location, falls back to GPS, and then unregisters its listener. getLatitude and getLongitude
 * return that fix, or 0.0 when none was found. The listener callbacks do nothing.
 */
package app.navigation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.base.BaseActivity;

public final class LocationTracker implements LocationListener {
    public boolean gpsEnabled = false;
    public Location lastLocation;
    /**
     * Stays 0.0 when no provider gives a last known location.
     */
    public double latitude;
    public double longitude;
    public LocationManager locationManager;

    public LocationTracker(Context context) {
        this.gpsEnabled = false;
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        try {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Any failure here, such as a missing service, is caught by the outer handler and
            // leaves the coordinates at 0.0.
            this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
            boolean isNetworkEnabled = this.locationManager.isProviderEnabled("network");
            // With neither provider enabled, only a debug message is logged.
            if (!this.gpsEnabled && !isNetworkEnabled) {
                BaseActivity.logDebug(context.toString(), "No Service Provider Available");
            } else if (isNetworkEnabled) {
                try {
                    // Registers for updates every 60 s or 10 m, then reads the cached last known
                    // location; any exception, including a missing permission, is swallowed and
                    // leaves lastLocation null.
                    this.locationManager.requestLocationUpdates("network", 60000, 10.0f, this);
                    BaseActivity.logDebug("Network", "Network");
                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation("network");
                    }
                    if (this.lastLocation != null) {
                        this.latitude = this.lastLocation.getLatitude();
                        this.longitude = this.lastLocation.getLongitude();
                    }
                } catch (Exception e) {
                }
            }
            // fall back to GPS when the network gave no fix
            if (this.gpsEnabled) {
                // GPS is used only if the network branch left lastLocation null, whether network
                // was disabled, threw, or had no cached fix.
                if (this.lastLocation == null) {
                    try {
                        this.locationManager.requestLocationUpdates("gps", 60000, 10.0f, this);
                        BaseActivity.logDebug("GPS Enabled", "GPS Enabled");
                        if (this.locationManager != null) {
                            this.lastLocation = this.locationManager.getLastKnownLocation("gps");
                            if (this.lastLocation != null) {
                                this.latitude = this.lastLocation.getLatitude();
                                this.longitude = this.lastLocation.getLongitude();
                            }
                        }
                    } catch (Exception e2) {
                    }
                }
            }
            if (this.locationManager != null) {
                // Unregisters right after reading, so the fields reflect only the fix taken during
                // construction.
                this.locationManager.removeUpdates(this);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public double getLatitude() {
        // Re-reads from lastLocation when one exists; it is never reassigned after construction,
        // so every call returns the same value.
        if (this.lastLocation != null) {
            this.latitude = this.lastLocation.getLatitude();
        }
        return this.latitude;
    }

    public double getLongitude() {
        if (this.lastLocation != null) {
            this.longitude = this.lastLocation.getLongitude();
        }
        return this.longitude;
    }

    public void onLocationChanged(Location location) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
