package com.google.android.gms.common.api.internal;

/** Shrunk name of play-services' API method call (BaseImplementation.ApiMethodImpl). */
public abstract class a_2 {
}
