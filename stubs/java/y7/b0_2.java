package y7;

import android.os.Bundle;

/** Stand-in for the measurement service's event parcel (the service is not rebuilt): the event's name, params, origin, time and cache flag. */
public final class b0_2 {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;
    public final boolean canCacheToDisk;

    public b0_2(String name, Bundle params, String origin, long timestamp, boolean canCacheToDisk) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
        this.canCacheToDisk = canCacheToDisk;
    }
}
