package y7;

import android.os.Bundle;

/** Stand-in for the measurement runtime's event factory (the service is not rebuilt): z(...) makes an event parcel of what it is given. */
public final class q8_2 {
    public b0_2 z(String name, Bundle params, String origin, long timestamp, boolean canCacheToDisk) {
        return new b0_2(name, params, origin, timestamp, canCacheToDisk);
    }
}
