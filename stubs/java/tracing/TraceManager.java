package tracing;

import monitor.TraceMonitor;

/** Stand-in for the bug-report SDK's UI-trace manager (the SDK is not served by a registry): init makes the one monitor. */
public final class TraceManager {
    public static TraceMonitor monitor;

    private TraceManager() {
    }

    public static synchronized void init() {
        if (monitor == null) {
            monitor = new TraceMonitor();
        }
    }

    public static synchronized TraceMonitor getMonitor() {
        return monitor;
    }
}
