package app.trace.api;

/** Stand-in for the bug-report SDK's store of reports on its server (the SDK and its server are not served; reports stay here). */
public final class RemoteTraceRepository extends TraceRepository {
}
