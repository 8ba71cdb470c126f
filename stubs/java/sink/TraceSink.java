package sink;

/** Stand-in for the bug-report SDK's UI-trace sink type (the SDK is not served by a registry); no member is called. */
public interface TraceSink {
}
