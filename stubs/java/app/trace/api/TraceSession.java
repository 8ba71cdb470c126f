package app.trace.api;

/** Stand-in for the bug-report SDK's report store type (the SDK is not served by a registry). */
public interface TraceSession {
}
