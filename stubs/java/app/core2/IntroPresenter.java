package app.core2;

import events.OnboardingEvent;
import functions.Consumer;
import welcome.WelcomeState;

/** Stand-in for the bug-report SDK's intro message: keeps the onboarding events it is sent for its state. */
public class IntroPresenter implements Consumer<OnboardingEvent> {
    public final CoreController core;
    public final WelcomeState state;
    public OnboardingEvent lastEvent;

    public IntroPresenter(CoreController core, WelcomeState state) {
        this.core = core;
        this.state = state;
    }

    @Override
    public void accept(OnboardingEvent event) {
        lastEvent = event;
    }
}
