package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see kb_2): l supplies the group. */
public final class lb_2 implements kb_2 {
    public static final Supplier<kb_2> l = lb_2::new;
}
