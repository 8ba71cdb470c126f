package clock;

/** Stand-in for the bug-report SDK's clock type (the SDK is not served by a registry); no member is called. */
public interface ClockSource {
}
