package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see ic_2): l supplies the group. */
public final class fc_2 implements ic_2 {
    public static final Supplier<ic_2> l = fc_2::new;
}
