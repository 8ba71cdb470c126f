/*
 * Inserts one row into the table named by the caller as a task, passing the conflict code 5 to
 * insertWithOnConflict. The values are converted to ContentValues when run() executes. run()
 * prepares the helper, then returns the row id when the database is available. When the database
 * is unavailable or the insert throws, the helper gets a failure message and run() returns -1L.
 */
package app.core;

import android.annotation.SuppressLint;

import valralin.ErrorLogger;
import tasks.Task;

public final class InsertReplaceTask implements Task {

    public final CacheManager helper;
    public final String table;
    public final String nullColumnHack;
    public final EncryptedValues values;

    public InsertReplaceTask(CacheManager helper, String tableName, EncryptedValues values) {
        this.helper = helper;
        this.table = tableName;
        this.nullColumnHack = null;
        this.values = values;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                // The long row id is boxed so it can be returned as an Object.
                return this.helper.database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 5);
            } else {
                this.helper.reportFailure(String.valueOf("DB insertion with on conflict replace failed"));
                return -1L;
            }
        } catch (Exception e) {
            ErrorLogger.logError("DB insertion with on conflict replace failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB insertion with on conflict replace failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            ErrorLogger.logError("DB insertion with on conflict replace failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB insertion with on conflict replace failed due to: " + e.getMessage());
        }

        return -1L;
    }
}
