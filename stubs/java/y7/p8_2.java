package y7;

/** Stand-in for the measurement service's user-property parcel (the service is not rebuilt): the property's name, origin, time and value. */
public final class p8_2 {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Object value;

    public p8_2(String name, String origin, long timestamp, Object value) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.value = value;
    }
}
