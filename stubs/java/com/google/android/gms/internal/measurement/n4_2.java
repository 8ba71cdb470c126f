package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Locale;

/** Stand-in for the bug-report SDK's settings holder the shrinker placed here: keeps what callers set. */
public final class n4_2 {
    public static n4_2 instance;

    /** The locale given to the SDK. */
    public Locale d;
    /** Names given to attached files, by uri. */
    public LinkedHashMap<Uri, String> h;
    /** Whether screenshots go into repro steps. */
    public boolean n;
    /** Whether the screenshot button is kept hidden. */
    public boolean p;
    /** The value CoreUtils.kt's run() hands out (glide-cleanup). */
    public Object f;

    public static synchronized n4_2 b() {
        if (instance == null) {
            instance = new n4_2();
        }
        return instance;
    }
}
