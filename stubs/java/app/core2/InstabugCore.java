package app.core2;

import android.app.Application;

/** Stand-in for the bug-report SDK's core as the build creates it (no registry serves the SDK). */
public class InstabugCore extends CoreController {
    public static volatile InstabugState state = InstabugState.DISABLED;

    public InstabugCore(Application application) {
        super(application);
    }

    public static InstabugCore create(Application application) {
        return new InstabugCore(application);
    }

    public static InstabugState getState() {
        return state;
    }

    public static void setState(InstabugState value) {
        state = value;
    }
}
