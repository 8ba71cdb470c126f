package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see la_2): l supplies the group. */
public final class ia_2 implements la_2 {
    public static final Supplier<la_2> l = ia_2::new;
}
