/*
 * Updates rows of bugs_table by id as a task, writing the EncryptedValues converted at run time.
 * run() prepares the helper and, when the database is available, returns the count of updated
 * rows. When the database is unavailable or the update throws, the failure goes to the helper and
 * run() returns -1, which callers can tell apart from an update that matched no rows.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import logging.CoreLog;
import valralin.ErrorLogger;
import tasks.Task;

public final class UpdateTask implements Task {

    public final CacheManager helper;
    public final String table;
    public final EncryptedValues values;
    public final String whereClause;
    public final List whereArgs;

    public UpdateTask(CacheManager helper, EncryptedValues values, ArrayList whereArgs) {
        this.helper = helper;
        this.table = "bugs_table";
        this.values = values;
        // The fixed clause has one placeholder, so whereArgs must supply exactly one value, the
        // row id. For example, a list holding "7" updates only rows whose id is 7.
        this.whereClause = "id=? ";
        this.whereArgs = whereArgs;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                return this.helper.database.update(this.table, this.values.toContentValues(), this.whereClause, Feature.toNames(this.whereArgs));
            } else {
                this.helper.reportFailure(String.valueOf("DB update failed"));
                return -1;
            }
        } catch (Exception e) {
            ErrorLogger.logError("DB update failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB update failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            CoreLog.error("IBG-Core", "DB update failed: " + e.getMessage());
            ErrorLogger.logError("DB update failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB update failed due to: " + e.getMessage());
        }

        return -1;
    }
}
