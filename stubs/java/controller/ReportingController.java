package controller;

/** Stand-in for the bug-report SDK's reporting controller (the SDK is not served by a registry): one per process. */
public final class ReportingController {
    public static ReportingController instance;

    public static synchronized ReportingController getInstance() {
        if (instance == null) {
            instance = new ReportingController();
        }
        return instance;
    }
}
