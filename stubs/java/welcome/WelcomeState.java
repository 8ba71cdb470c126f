package welcome;

/** Stand-in for the bug-report SDK's welcome-message states. */
public enum WelcomeState {
    LIVE,
    DISABLED
}
