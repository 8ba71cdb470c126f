/*
 * Stores the given int as the primary colour on the shared global state, then reloads the gesture
 * configuration, so the reload runs after the new value is in place.
 */
package app.core2;

import app.settings.GlobalState;
import app.settings.SdkSettings;
import gestures.GestureConfig;
import tasks.Task2;

public final class ApplyValueTask implements Task2 {
    public final int value;

    public ApplyValueTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        SdkSettings.getInstance();
        GlobalState instance = GlobalState.getInstance();
        instance.primaryColor = value;

        GestureConfig.getInstance().reload();
    }
}
