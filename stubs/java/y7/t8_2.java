package y7;

/** Stand-in for the measurement service's app-metadata parcel (the service is not rebuilt): handed from the client to the service as it is. */
public final class t8_2 {
}
