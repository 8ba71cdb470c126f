package uitrace;

/** Stand-in for the bug-report SDK's UI-trace view listener type (the SDK is not served by a registry); no member is called. */
public interface ViewListener {
}
