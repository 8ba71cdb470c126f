package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see od_2): l supplies the group. */
public final class pd_2 implements od_2 {
    public static final Supplier<od_2> l = pd_2::new;
}
