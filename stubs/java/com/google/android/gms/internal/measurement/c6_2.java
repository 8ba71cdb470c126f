package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's protobuf ByteString (play-services-measurement is not in the build): a(i) = byteAt, m() = size. */
public abstract class c6_2 {
    public abstract byte a(int index);

    public abstract int m();
}
