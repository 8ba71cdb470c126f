package y7;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement service's client (the service is not rebuilt): n = the connected service (null when
 * not connected), H() = the app info, v(task) runs a task once connected, F() runs those kept until then, x() keeps a
 * conditional property.
 */
public final class r6_2 extends MeasurementComponent {
    public k2_2 n;
    public final List<d_2> conditionalProperties = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();

    r6_2(b4_2 runtime) {
        super(runtime);
    }

    /** includeLogging is not kept: the stand-in's app info is the runtime's. */
    public t8_2 H(boolean includeLogging) {
        return k.appInfo;
    }

    public void v(Runnable task) {
        if (n == null) {
            pending.add(task);
            return;
        }
        task.run();
    }

    public void F() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    public void x(d_2 property) {
        conditionalProperties.add(property);
    }
}
