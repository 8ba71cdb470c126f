/*
 * Looks up the first address for a coordinate with the platform Geocoder and stores its parts in
 * static fields shared by every instance and caller. A failed lookup or an empty result leaves the
 * previous values untouched, so callers see the last successful result, or empty strings if there
 * has been none.
 */
package androidx.fragment.app;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** The app's reverse-geocoding helper (R8 moved it into this package): resolve(lat, lng) fills the fields. */
public final class ReverseGeocoder {
    public static String locality = "";
    public static String subLocality = "";
    public static String addressLine = "";
    public static String postalCode = "";
    public final Context context;

    public ReverseGeocoder(Context context) {
        this.context = context;
    }

    public final void resolve(double latitude, double longitude) {
        List<Address> addresses;
        try {
            addresses = new Geocoder(this.context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        // Address getters return null for unknown parts, so a field can change from an empty
        // string to null here.
        locality = address.getLocality();
        subLocality = address.getSubLocality();
        addressLine = address.getAddressLine(0);
        postalCode = address.getPostalCode();
    }
}
