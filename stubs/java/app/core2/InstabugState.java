package app.core2;

/** Stand-in for the bug-report SDK's states. */
public enum InstabugState {
    BUILDING,
    ENABLED,
    DISABLED
}
