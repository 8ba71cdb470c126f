package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a flag group of the measurement SDK (play-services-measurement is not in the build).
 * No flag is set here, so every read gives 0.
 */
public interface ic_2 {
    default long a() {
        return 0L;
    }

    default long d() {
        return 0L;
    }

    default long e() {
        return 0L;
    }
}
