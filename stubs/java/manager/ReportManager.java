package manager;

/** Stand-in for the bug-report SDK's report manager (the SDK is not served by a registry): one per process. */
public final class ReportManager {
    public static ReportManager instance;

    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }
}
