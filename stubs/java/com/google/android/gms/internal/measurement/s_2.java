package com.google.android.gms.internal.measurement;

/** Stand-in for a method call of the measurement SDK's script interpreter: k = the method's name. */
public class s_2 {
    public final String k;

    public s_2(String name) {
        this.k = name;
    }
}
