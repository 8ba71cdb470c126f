package ui;

import android.app.Activity;

/** Stand-in for the bug-report SDK's activity helpers (the SDK is not served by a registry). */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
