package sessiondata;

/** Stand-in for the bug-report SDK's session details. */
public final class SessionInfo {
    public final long availableMemoryMegabytes;
    public final String appToken;
    public final String deviceId;
    public final String sdkVersion;

    public SessionInfo(long availableMemoryMegabytes, String appToken, String deviceId, String sdkVersion) {
        this.availableMemoryMegabytes = availableMemoryMegabytes;
        this.appToken = appToken;
        this.deviceId = deviceId;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        return "memory=" + availableMemoryMegabytes + " device=" + deviceId + " sdk=" + sdkVersion;
    }
}
