package y7;

/** Stand-in for the measurement runtime's recorder (the service is not rebuilt): j() = its event factory, q() = the runtime's service client. */
public final class e5_2 extends MeasurementComponent {
    private final q8_2 events = new q8_2();

    public e5_2(b4_2 runtime) {
        super(runtime);
    }

    public q8_2 j() {
        return events;
    }

    public r6_2 q() {
        return k.r();
    }
}
