package androidx.fragment.app;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** The app's reverse-geocoding helper (R8 moved it into this package): a(lat, lng) fills the fields. */
public final class i {
    public static String b = "";
    public static String c = "";
    public static String d = "";
    public static String e = "";
    public final Context a;

    public i(Context context) {
        this.a = context;
    }

    public final void a(double latitude, double longitude) {
        List<Address> addresses;
        try {
            addresses = new Geocoder(this.a, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        b = address.getLocality();
        c = address.getSubLocality();
        d = address.getAddressLine(0);
        e = address.getPostalCode();
    }
}
