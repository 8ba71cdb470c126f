package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see ma_2): l supplies the group. */
public final class na_2 implements ma_2 {
    public static final Supplier<ma_2> l = na_2::new;
}
