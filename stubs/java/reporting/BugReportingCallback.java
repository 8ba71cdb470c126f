package reporting;

/** Stand-in for the bug-report SDK's callback of the reporting screen's host (the SDK is not served by a registry): its toolbar title. */
public interface BugReportingCallback {
    String getSavedStep();

    void setTitle(String title);

    void refreshToolbar();
}
