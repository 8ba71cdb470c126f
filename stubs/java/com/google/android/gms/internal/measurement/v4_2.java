package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for the measurement SDK's script argument checks: g(name, count, args) refuses another number of arguments. */
public final class v4_2 {
    private v4_2() {
    }

    public static void g(String name, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, args.size()));
        }
    }
}
