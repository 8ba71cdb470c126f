package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement service's result receiver (the service is not rebuilt): a(appInfo) takes what a task hands it. */
public interface k1_2 {
    void a(y7.t8_2 appInfo);
}
