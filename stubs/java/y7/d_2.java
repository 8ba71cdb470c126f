package y7;

/** Stand-in for the measurement service's conditional user-property parcel (the service is not rebuilt): what it is made of, kept. */
public final class d_2 {
    public final String appId;
    public final String origin;
    public final p8_2 property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final b0_2 timedOutEvent;
    public final long triggerTimeout;
    public final b0_2 triggeredEvent;
    public final long timeToLive;
    public final b0_2 expiredEvent;

    public d_2(String appId, String origin, p8_2 property, long creationTimestamp, boolean active, String triggerEventName,
            b0_2 timedOutEvent, long triggerTimeout, b0_2 triggeredEvent, long timeToLive, b0_2 expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
