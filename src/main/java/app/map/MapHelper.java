package app.map;

/** Holds the callback type the map screen's my-location wrapper is given. */
public final class MapHelper {
    private MapHelper() {
    }

    /** Marker for GoogleMapReadyListener; its callers call no method on it. */
    public interface MapReadyListener {
    }
}
