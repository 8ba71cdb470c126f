/*
 * Inserts one row into non_fatal_occurrence as a task, passing the conflict code 4 to
 * insertWithOnConflict. The EncryptedValues are converted to ContentValues only when run()
 * executes, so entries added before then are included. run() prepares the helper first and returns
 * the insert's row id when the database is available. When the database is unavailable or the
 * insert throws, the helper gets the failure and run() returns -1L.
 */
package app.core;

import android.annotation.SuppressLint;

import valralin.ErrorLogger;
import tasks.Task;

public final class InsertIgnoreTask implements Task {

    public final CacheManager helper;
    public final String table;
    public final String nullColumnHack;
    public final EncryptedValues values;

    public InsertIgnoreTask(CacheManager helper, EncryptedValues values) {
        this.helper = helper;
        this.table = "non_fatal_occurrence";
        this.nullColumnHack = null;
        this.values = values;
    }

    @Override
    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE", "ERADICATE_NULLABLE_DEREFERENCE"})
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                // The long row id is boxed so it can be returned as an Object.
                return this.helper.database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 4);
            } else {
                this.helper.reportFailure(String.valueOf("DB insertion with on conflict failed"));
                return -1L;
            }
        } catch (Exception e) {
            ErrorLogger.logError("DB insertion with on conflict failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB insertion with on conflict failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            ErrorLogger.logError("DB insertion with on conflict failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB insertion with on conflict failed due to: " + e.getMessage());
        }

        return -1L;
    }
}
