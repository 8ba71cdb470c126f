package x7;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/** Shrunk name of maps' MarkerOptions (final, so wrapped): d(latLng) = position, field l = title. */
public final class b_2 {
    private final MarkerOptions options = new MarkerOptions();
    public String l;

    public b_2 d(LatLng position) {
        options.position(position);
        return this;
    }

    public MarkerOptions build() {
        return options.title(l);
    }
}
