/*
 * Callbacks for start and completion, for each added non-fatal report, and for migration results.
 */
package valralin;

import app.report2.ReportInfo;
import migration.MigrationResult;

public interface ValraLinListener {

    void onStart();

    void onComplete();

    void onNonFatalAdded(ReportInfo report);

    void onMigrationComplete(MigrationResult result);

}
