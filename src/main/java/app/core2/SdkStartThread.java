/*
 * Handler thread that finishes building the SDK once its looper is ready. It initialises the core,
 * then sets the SDK state from the enabled flag and sets up the core and shake gesture settings.
 * Last, it applies any explicit shake duration, reports the built state and applies and notifies
 * the build config. Each of these three stages has its own try block, and an exception logs an
 * error and returns before the later stages.
 */
package app.core2;

import analytics.Analytics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.HandlerThread;
import events.OnboardingEvent;
import gestures.GestureConfig;
import gestures.GestureSettings;
import logging.InstabugLog;
import screenshot.FeatureChecker;

public final class SdkStartThread extends HandlerThread {
    public final AppContext.BuildConfig config;
    public final InstabugCore core;
    public final boolean enabled;

    /**
     * HandlerThread calls this on the new thread before its loop starts, so the build runs off the
     * thread that started it.
     */
    @SuppressLint("STRICT_MODE_VIOLATION")
    @Override
    public void onLooperPrepared() {
        InstabugCore core = this.core;
        AppContext.BuildConfig config = this.config;
        Exception exception;
        try {
            Context context = config.context;
            core.init();
        } catch (Exception e) {
            exception = e;
            InstabugLog.e("IBG-Core", "Error while building the sdk: ", exception);
            return;
        }
        // The SDK state below and the notified state both come from the flag given at
        // construction.
        boolean enabled = this.enabled;
        try {
            InstabugCore.setState(enabled
                    ? InstabugState.ENABLED
                    : InstabugState.DISABLED);
            core.setup();
            GestureSettings gestureSettings = GestureConfig.getInstance().settings;
            int threshold = config.shakeThreshold;
            // Debug mode takes the configured shake threshold. It is applied at once only when the
            // feature checker reports disabled.
            if (AppContext.isDebug()) {
                gestureSettings.shake.threshold = threshold;
                if (!FeatureChecker.isEnabled()) {
                    GestureSettings.apply();
                }
            }
            GestureConfig.getInstance().reset();
            GestureConfig.getInstance().setup(config.options);
        } catch (Exception e2) {
            exception = e2;
            InstabugLog.e("IBG-Core", "Error while building the sdk: ", exception);
            return;
        }
        int shakeDuration = config.shakeDuration;
        try {
            // A value of -1 keeps the duration set up in the previous stage. Any other value, for
            // example 300, overrides it and re-applies the settings.
            if (shakeDuration != -1) {
                GestureConfig.getInstance().settings.shake.duration = shakeDuration;
                GestureSettings.apply();
            }
            Analytics.track(new OnboardingEvent("sdk_state", "built"));
            AppContext.BuildConfig.applyConfig(config);
            AppContext.BuildConfig.notifyState(config, enabled);
            InstabugLog.d("IBG-Core", "Built");
        } catch (Exception e3) {
            exception = e3;
            InstabugLog.e("IBG-Core", "Error while building the sdk: ", exception);
        }
    }

    public SdkStartThread(AppContext.BuildConfig config, InstabugCore core, boolean enabled) {
        super("Sdk start thread");
        this.config = config;
        this.core = core;
        this.enabled = enabled;
    }
}
