package tracking;

import android.app.Activity;

/** Stand-in for the bug-report SDK's listener of screen changes (the SDK is not served by a registry). */
public interface ScreenLifecycleListener {
    void onScreenChanged(String screen);

    void onActivityPaused(Activity activity);
}
