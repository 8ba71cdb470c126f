/*
 * Builds the SDK on a background thread from a build configuration. It creates the core and
 * publishes the app context, sets the feature state, marks the SDK as building and reconciles the
 * stored app token with the configured one. It then initialises and sets up the core, applies
 * shake gesture settings and reports the built state. Nothing happens without an application in
 * the config, and an exception inside the final try block is logged and stops the steps after it.
 */
package app.core2;

import analytics.Analytics;
import android.content.Context;
import app.settings.SdkSettings;
import app.settings.GlobalState;
import com.instabug.library.core.plugin.c_2;
import core.Feature;
import eventlog.EventLogger;
import events.OnboardingEvent;
import gestures.GestureConfig;
import gestures.GestureSettings;
import logging.InstabugLog;
import logstore.EventLogStore;
import screenshot.FeatureChecker;

public final class SdkBuildTask implements Runnable {
    public final AppContext.BuildConfig config;
    public final Feature.FeatureState state;

    public SdkBuildTask(AppContext.BuildConfig config) {
        this.config = config;
        this.state = Feature.FeatureState.DISABLED;
    }

    @Override
    public void run() {
        AppContext.BuildConfig config = this.config;
        if (config.application == null) return;
        InstabugLog.d("IBG-Core", "Building Instabug From BG thread, thread name: " + Thread.currentThread().getName());

        InstabugCore core = InstabugCore.create(config.application);
        // The new core becomes the global AppContext instance before settings, token and core
        // setup steps run.
        AppContext.instance = new AppContext(core);
        Context context = config.context;
        // The event logger is created only once, and later builds keep the existing instance.
        if (InstabugLog.eventLogger == null) {
            InstabugLog.eventLogger = new EventLogger(context);
        }
        boolean enabled = state == Feature.FeatureState.ENABLED;
        Feature.FeatureState featureStateEnabled = enabled ? Feature.FeatureState.ENABLED : Feature.FeatureState.DISABLED;
        CoreSdk.getInstance().setFeatureState(Feature.INSTABUG, featureStateEnabled);
        InstabugCore.setState(InstabugState.BUILDING);
        config.prepare();
        SdkSettings.getInstance();
        String appToken = SdkSettings.getAppToken();
        String token = config.appToken;
        // A different token than the stored one invalidates the logged events
        if (token != null && appToken != null && !token.equals(appToken)) {
            EventLogStore.clearLog();
        }
        SdkSettings.getInstance();
        GlobalState.getInstance().appToken = config.appToken;
        c_2.b(config.context);
        SdkSettings coreSettings = SdkSettings.getInstance();
        // The check runs under the SettingsSync class lock, so concurrent builds create at most
        // one SettingsSync.
        synchronized (SettingsSync.class) {
            if (SettingsSync.instance == null) {
                SettingsSync.instance = new SettingsSync(coreSettings);
            }
        }

        try {
            core.init();
            InstabugCore.setState(enabled
                    ? InstabugState.ENABLED
                    : InstabugState.DISABLED);
            core.setup();
            GestureSettings gestureSettings = GestureConfig.getInstance().settings;
            int threshold = config.shakeThreshold;
            // The configured shake threshold is used only in debug mode. It is applied at once
            // only when the feature checker reports disabled.
            if (AppContext.isDebug()) {
                gestureSettings.shake.threshold = threshold;
                if (!FeatureChecker.isEnabled()) {
                    GestureSettings.apply();
                }
            }
            GestureConfig.getInstance().reset();
            GestureConfig.getInstance().setup(config.options);
            // A value of -1 means no explicit shake duration, so the duration set up above stays.
            // Any other value, for example 500, overwrites it and is applied immediately.
            if (config.shakeDuration != -1) {
                GestureConfig.getInstance().settings.shake.duration = config.shakeDuration;
                GestureSettings.apply();
            }
            Analytics.track(new OnboardingEvent("sdk_state", "built"));
            AppContext.BuildConfig.applyConfig(config);
            AppContext.BuildConfig.notifyState(config, enabled);
            InstabugLog.d("IBG-Core", "SDK Built");
        } catch (Exception e) {
            InstabugLog.e("IBG-Core", "Error while building the sdk: ", e);
        }
    }
}
