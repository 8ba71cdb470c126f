package core;

/** Stand-in for the bug-report SDK's feature names and their states (no registry serves the SDK). */
public enum Feature {
    INSTABUG,
    USER_DATA,
    INSTABUG_LOGS,
    NON_FATAL_ERRORS,
    CRASH_REPORTING,
    FEATURE_REQUESTS,
    CHATS,
    REPLIES,
    REPRO_STEPS,
    VIEW_HIERARCHY_V2;

    public enum FeatureState {
        ENABLED,
        DISABLED
    }
}
