package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement service's dynamite entry (the service is not rebuilt): a = its measurement runtime, once made. */
public class AppMeasurementDynamiteService {
    public y7.b4_2 a;
}
