package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see xa_2): l supplies the group. */
public final class ua_2 implements xa_2 {
    public static final Supplier<xa_2> l = ua_2::new;
}
