package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for the holder of a measurement flag group (see uc_2): l supplies the group. */
public final class rc_2 implements uc_2 {
    public static final Supplier<uc_2> l = rc_2::new;
}
