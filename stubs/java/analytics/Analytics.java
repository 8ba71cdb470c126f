package analytics;

import java.util.ArrayList;
import java.util.List;

import events.OnboardingEvent;

/** Stand-in for the bug-report SDK's analytics: keeps the events tracked, in order. */
public final class Analytics {
    public static final List<OnboardingEvent> events = new ArrayList<>();

    public static synchronized void track(OnboardingEvent event) {
        events.add(event);
    }
}
