package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an object of the measurement SDK's script interpreter: l(name) = has the property, i(name) = the property. */
public class l_2 {
    public final Map<String, q_2> a = new HashMap<>();

    public boolean l(String name) {
        return a.containsKey(name);
    }

    public q_2 i(String name) {
        return a.get(name);
    }
}
