/*
 * Reads every row and column of bugs_table as a task. run() prepares the helper and checks that
 * its database is available. It then runs an unfiltered query and returns the result wrapped in a
 * DecryptingCursor, so string and numeric reads pass through StringMasker.decrypt. When the
 * database is unavailable, or the query throws, the helper gets a failure message and run()
 * returns null, so callers must check for null before reading.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.List;

import logging.CoreLog;
import valralin.ErrorLogger;
import tasks.Task;

public final class BugsQueryTask implements Task {

    public final CacheManager helper;
    public final String table;
    public final String[] columns;
    public final String selection;
    public final List selectionArgs;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final String limit;

    /**
     * Every query part except the table is null, so the query selects all columns with no filter,
     * grouping, ordering or row limit.
     */
    public BugsQueryTask(CacheManager helper) {
        this.helper = helper;
        this.table = "bugs_table";
        this.columns = null;
        this.selection = null;
        this.selectionArgs = null;
        this.groupBy = null;
        this.having = null;
        this.orderBy = null;
        this.limit = null;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                // The raw cursor is wrapped before it is returned, so callers see decrypted values
                // from getString and the numeric getters.
                return new DecryptingCursor(this.helper.database.query(this.table, this.columns, this.selection, Feature.toNames(this.selectionArgs), this.groupBy, this.having, this.orderBy, this.limit));
            }

            this.helper.reportFailure(String.valueOf("DB query failed"));
        } catch (Exception e) {
            ErrorLogger.logError("DB query failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB query failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            CoreLog.error("IBG-Core", "DB query failed: " + e.getMessage());
            ErrorLogger.logError("DB query failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB query failed due to: " + e.getMessage());
        }

        return null;
    }
}
