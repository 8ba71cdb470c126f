/*
 * Decides whether an onboarding or intro message can be shown and, if so, subscribes a presenter
 * to the core event bus. It checks the welcome state, the configured invocation gestures and
 * whether the SDK is enabled. It then picks an intro presenter or an onboarding presenter based on
 * SdkSettings.isPnEnabled(). The subscription is stored on the controller, so a later run finds it
 * and does not subscribe a second time.
 */
package app.core2;

import app.core.crashes.CoreUtils;
import app.eventbus.CoreEventPoster;
import app.settings.GlobalState;
import app.settings.SdkSettings;
import functions.Consumer;
import gestures.GestureConfig;
import invocation.GestureType;
import logging.SdkLog;
import events.OnboardingEvent;
import screenshot.FeatureChecker;
import welcome.WelcomeState;

public final class ShowOnboardingTask implements Runnable {
    public final CoreController core;

    public ShowOnboardingTask(CoreController core) {
        this.core = core;
    }

    @Override
    public void run() {
        SdkSettings.getInstance();
        GlobalState.getInstance();

        WelcomeState welcomeState = WelcomeState.LIVE;
        if (welcomeState == WelcomeState.DISABLED) return;

        // A null or empty gesture list ends the run without any log.
        if (GestureConfig.getInstance().getGestureTypes() == null || GestureConfig.getInstance().getGestureTypes().length <= 0) {
            return;
        }

        CoreController coreController = this.core;
        GestureType[] gestureTypes = GestureConfig.getInstance().getGestureTypes();
        // This is true when the array is null or holds exactly one NONE: [NONE] stops here, while
        // a two-entry array starting with NONE goes on.
        boolean isInvocationEventNONE = !((gestureTypes != null && (gestureTypes.length != 1 || gestureTypes[0] != GestureType.NONE)));
        if (isInvocationEventNONE) return;

        SdkSettings.getInstance();
        GlobalState.getInstance();

        // Past the gesture checks, a disabled SDK is logged and nothing is shown.
        if (!AppContext.isEnabled()) {
            SdkLog.log("Instabug", "Cannot show intro message while SDK is Disabled");
            return;
        }

        WelcomeState welcomeState2 = WelcomeState.LIVE;
        if (welcomeState2 == WelcomeState.DISABLED) {
            SdkLog.log("Instabug", "Cannot show onboarding message while WelcomeMessageState is DISABLED");
            return;
        }

        GestureType[] gestureTypes2 = GestureConfig.getInstance().getGestureTypes();
        boolean isInvocationEventEmpty = gestureTypes2 != null && gestureTypes2.length == 0;
        if (isInvocationEventEmpty) {
            SdkLog.log("Instabug", "Cannot show onboarding message while invocation event in NONE");
            return;
        }

        GestureType[] gestureTypes3 = GestureConfig.getInstance().getGestureTypes();
        boolean isInvocationEventNone = !((gestureTypes3 == null || (gestureTypes3.length == 1 && gestureTypes3[0] == GestureType.NONE) ? false : true));
        if (isInvocationEventNone) {
            SdkLog.log("Instabug", "Cannot show onboarding message while invocation event in NONE");
            return;
        }

        Consumer<OnboardingEvent> consumer;
        SdkSettings.getInstance();
        boolean v2NotDisabled = !SdkSettings.isPnEnabled();
        // With the settings flag off, an intro presenter is used; an existing subscription on the
        // controller means one is already listening.
        if (v2NotDisabled) {
            if (coreController.onboardingSubscription != null) return;

            consumer = new IntroPresenter(coreController, welcomeState2);
        } else {
            // When capture is not allowed, a state event carrying the welcome state is posted
            // instead and the subscription field stays null, so a later run can still subscribe.
            if (!FeatureChecker.isCaptureAllowed()) {
                // Publish the welcome state instead of subscribing now
                CoreEventPoster.getInstance().post(new StateEvent(welcomeState2));
                return;
            }

            if (coreController.onboardingSubscription != null) return;

            consumer = new OnboardingPresenter(coreController, welcomeState2);
        }

        // Storing the subscription here is what the earlier null checks rely on to avoid
        // subscribing twice.
        coreController.onboardingSubscription = CoreUtils.subscribeToBus(consumer);
    }
}
