package y7;

/** Stand-in for the measurement runtime (the service is not rebuilt): h() = measurement enabled, r() = its service client. */
public final class b4_2 {
    final MeasurementLog log = new MeasurementLog();
    final t8_2 appInfo;
    private final boolean enabled;
    private final r6_2 client = new r6_2(this);

    public b4_2(t8_2 appInfo, boolean enabled) {
        this.appInfo = appInfo;
        this.enabled = enabled;
    }

    public boolean h() {
        return enabled;
    }

    public r6_2 r() {
        return client;
    }
}
