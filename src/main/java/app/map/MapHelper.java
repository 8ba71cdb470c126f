/*
 * Non-instantiable holder of MapReadyListener, whose default method lets implementers skip the
 * my-location callback.
 */
package app.map;

/** Holds the callback type the map screen's my-location wrapper is given. */
public final class MapHelper {
    private MapHelper() {
    }

    /** My-location button taps of the map screen; false keeps the map's own centring. */
    public interface MapReadyListener extends com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener {
        /**
         * Returning false lets the map run its default behaviour of moving the camera to the
         * user's location.
         */
        @Override
        default boolean onMyLocationButtonClick() { return false; }
    }
}
