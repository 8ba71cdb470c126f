package com.google.android.gms.internal.measurement;

/** Stand-in for the bug-report SDK's cleanup settings the shrinker placed here (none are read). */
public final class e1_2 {
}
