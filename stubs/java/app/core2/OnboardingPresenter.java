package app.core2;

import welcome.WelcomeState;

/** Stand-in for the bug-report SDK's onboarding message: like the intro, for the newer flow. */
public final class OnboardingPresenter extends IntroPresenter {
    public OnboardingPresenter(CoreController core, WelcomeState state) {
        super(core, state);
    }
}
