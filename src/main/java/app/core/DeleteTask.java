/*
 * Deletes rows from a given table as a task. run() prepares the helper, and when its database is
 * available it returns the count from delete, using the where clause and the arguments passed
 * through Feature.toNames. When the database is unavailable or the delete throws, the helper gets
 * a failure message and run() returns 0, the same value as a delete that matched no rows.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import valralin.ErrorLogger;
import tasks.Task;

public final class DeleteTask implements Task {

    public final CacheManager helper;
    public final String table;
    public final String whereClause;
    public final List whereArgs;

    public DeleteTask(CacheManager helper, String tableName, String whereClause, ArrayList whereArgs) {
        this.helper = helper;
        this.table = tableName;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                return this.helper.database.delete(this.table, this.whereClause, Feature.toNames(this.whereArgs));
            }

            this.helper.reportFailure(String.valueOf("DB deletion failed"));
        } catch (Exception e) {
            ErrorLogger.logError("DB deletion failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB deletion failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            ErrorLogger.logError("DB deletion failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB deletion failed due to: " + e.getMessage());
        }

        return 0;
    }
}
