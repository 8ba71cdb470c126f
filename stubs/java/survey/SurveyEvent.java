package survey;

/** Stand-in for the bug-report SDK's survey event. */
public final class SurveyEvent {
}
