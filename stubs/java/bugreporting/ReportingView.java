package bugreporting;

/** Stand-in for the bug-report SDK's view of a report screen under this name (the SDK is not served by a registry): its title and its comment hint. */
public interface ReportingView {
    String P();

    String p();
}
