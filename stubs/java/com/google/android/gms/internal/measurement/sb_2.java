package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see vb_2): l supplies the group. */
public final class sb_2 implements vb_2 {
    public static final Supplier<vb_2> l = sb_2::new;
}
