package logging;

/** Stand-in for the bug-report SDK's kinds of cleaned-up files (the SDK is not served by a registry). */
public enum LogType {
    LOGS
}
