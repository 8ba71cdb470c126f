/*
 * Shows the screenshot button on a resume event and hides it on a pause event. The events arrive
 * in accept through the subscription that ScreenshotButton.attach makes.
 */
package screenshot2;

import android.app.Activity;

import app.lifecycle.AppContextHolder;
import app.lifecycle.LifecycleState;

import functions.Consumer;

import logging.InstabugLog;

public final class ResumeEventListener implements Consumer {

    public final ScreenshotButton controller;

    @Override
    public final void accept(Object event) {
        switch ((LifecycleState) event) {
            case RESUMED:
                ScreenshotButton screenshotButton = this.controller;
                screenshotButton.getClass();
                // show needs a live activity whose decor view takes the button; with none, the
                // event is only logged and nothing is shown.
                Activity activity = AppContextHolder.activityRef.get();
                if (activity != null) {
                    screenshotButton.show(activity);
                    return;
                } else {
                    InstabugLog.log("IBG-Core", "Couldn't handle resume event current activity equal null");
                    return;
                }

            case PAUSED:
                this.controller.hide();
                return;
            // Any other lifecycle state leaves the button as it is.
            default:
                return;
        }
    }

    public ResumeEventListener(ScreenshotButton screenshotButton) {
        this.controller = screenshotButton;
    }
}
