package app.core2;

import welcome.WelcomeState;

/** Stand-in for the bug-report SDK's event that the welcome message is due in the given state. */
public final class StateEvent {
    public final WelcomeState state;

    public StateEvent(WelcomeState state) {
        this.state = state;
    }
}
