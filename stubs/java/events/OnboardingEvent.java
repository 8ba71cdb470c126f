package events;

/** Stand-in for the bug-report SDK's onboarding event: a name and its value. */
public final class OnboardingEvent {
    public final String name;
    public final String value;

    public OnboardingEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
