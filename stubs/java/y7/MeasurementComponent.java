package y7;

/** Stand-in for the base of the measurement runtime's parts (the service is not rebuilt): k = the runtime, i() = its log. */
public abstract class MeasurementComponent {
    public final b4_2 k;

    protected MeasurementComponent(b4_2 runtime) {
        this.k = runtime;
    }

    /** The worker-thread check: this stand-in runs on its caller's thread, so there is nothing to check. */
    public void k() {
    }

    /** The set-up check: this stand-in needs no set-up, so there is nothing to check. */
    public void s() {
    }

    public MeasurementLog i() {
        return k.log;
    }
}
