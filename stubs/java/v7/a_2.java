package v7;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import x7.b_2;

/** Shrunk name of maps' GoogleMap (final, so wrapped): a(markerOptions) = addMarker, c(update) = moveCamera. */
public final class a_2 {
    private final GoogleMap map;

    public a_2(GoogleMap map) {
        this.map = map;
    }

    public Marker a(b_2 markerOptions) {
        return map.addMarker(markerOptions.build());
    }

    public void c(CameraUpdate update) {
        map.moveCamera(update);
    }
}
