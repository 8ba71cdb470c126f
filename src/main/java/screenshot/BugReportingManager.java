/*
 * Lazily created shared instance; getInstance is synchronized, so concurrent first calls still
 * create only one.
 */
package screenshot;

public final class BugReportingManager extends cf.c_2 {

    public static BugReportingManager instance;
    public static BugReportingManager secondInstance;

    public static synchronized BugReportingManager getInstance() {
        if (instance == null) {
            instance = new BugReportingManager();
        }
        return instance;
    }

}
