package com.google.android.gms.internal.measurement;

import i1.r;
import i1.u_2;

/**
 * A retry policy of the app that the shrinker moved under this name (its callers only set it as a
 * request's retry policy). Its constants are not in the tree; it uses the 50000 ms timeout and
 * retry count that the app's other policies use, and retry does nothing.
 */
public final class f1_2 implements r {
    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(u_2 error) {
    }
}
