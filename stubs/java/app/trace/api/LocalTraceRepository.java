package app.trace.api;

/** Stand-in for the bug-report SDK's store of reports on the device (the SDK is not served by a registry). */
public final class LocalTraceRepository extends TraceRepository {
}
