package storage;

/** Stand-in for the bug-report SDK's execution-trace storage (the SDK is not served by a registry). */
public interface TraceStorage {
}
