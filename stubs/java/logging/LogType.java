package logging;

/** Stand-in for the bug-report SDK's kinds of log files. */
public enum LogType {
    LOGS
}
