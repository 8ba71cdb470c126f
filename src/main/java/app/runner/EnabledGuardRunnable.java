/*
 * Task that restarts a session controller when the feature configuration reports the enabled
 * state, and otherwise submits a resume call through ExecutorHelper instead of running it inline.
 */
package app.runner;

import app.core2.FeatureManager;
import app.core2.InstabugState;
import executor.ExecutorHelper;

public final class EnabledGuardRunnable implements Runnable {

    public final SessionController controller;

    public EnabledGuardRunnable(SessionController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (FeatureManager.getConfig().state == InstabugState.ENABLED) {
            controller.stop();
            // The session is cleared after stop and before start, so start runs with no session
            // set.
            controller.session = null;
            controller.start();
        } else {
            ExecutorHelper.execute(new Runnable() {
                @Override
                public void run() {
                    controller.resume();
                }
            });
        }
    }
}
