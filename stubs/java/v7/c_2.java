package v7;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Shrunk name of maps' OnMapReadyCallback: the ready map is handed on as the shrunk a_2. */
public interface c_2 extends OnMapReadyCallback {
    void onMapReady(a_2 map);

    @Override
    default void onMapReady(GoogleMap map) {
        onMapReady(new a_2(map));
    }
}
