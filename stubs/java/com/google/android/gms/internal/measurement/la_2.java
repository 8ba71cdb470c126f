package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a flag group of the measurement SDK (play-services-measurement is not in the build).
 * No flag is set here, so every read gives 0.
 */
public interface la_2 {
    default long C() {
        return 0L;
    }

    default long G() {
        return 0L;
    }

    default long K() {
        return 0L;
    }

    default long P() {
        return 0L;
    }

    default long T() {
        return 0L;
    }

    default long b() {
        return 0L;
    }

    default long e() {
        return 0L;
    }

    default long i() {
        return 0L;
    }

    default long o() {
        return 0L;
    }

    default long r() {
        return 0L;
    }

    default long x() {
        return 0L;
    }

    default long y() {
        return 0L;
    }
}
