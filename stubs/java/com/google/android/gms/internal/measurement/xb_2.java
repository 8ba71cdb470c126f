package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see wb_2): l supplies the group. */
public final class xb_2 implements wb_2 {
    public static final Supplier<wb_2> l = xb_2::new;
}
