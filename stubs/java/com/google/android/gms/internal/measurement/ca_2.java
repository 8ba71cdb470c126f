package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see fa_2): l supplies the group. */
public final class ca_2 implements fa_2 {
    public static final Supplier<fa_2> l = ca_2::new;
}
