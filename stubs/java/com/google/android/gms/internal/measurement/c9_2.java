package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement SDK singleton the shrinker merged into an app helper (play-services-measurement is not in the build); it is only held. */
public final class c9_2 {
}
