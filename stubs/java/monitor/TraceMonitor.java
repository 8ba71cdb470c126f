package monitor;

/** Stand-in for the bug-report SDK's UI-trace monitor type (the SDK is not served by a registry); no member is called. */
public final class TraceMonitor {
}
