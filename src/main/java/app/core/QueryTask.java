/*
 * Queries a caller-named table as a task, with caller-chosen columns, selection and selection
 * arguments. run() prepares the helper and, when the database is available, returns the result
 * wrapped in a DecryptingCursor, so reads of strings and numbers are decrypted. When the database
 * is unavailable or the query throws, the failure goes to the helper and run() returns null.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import valralin.ErrorLogger;
import tasks.Task;

public final class QueryTask implements Task {

    public final CacheManager helper;
    public final String table;
    public final String[] columns;
    public final String selection;
    public final List selectionArgs;
    public final String groupBy;
    public final String having;
    public final String orderBy;

    /**
     * Grouping, having and ordering are always null, so rows come back in whatever order the
     * database yields. Unlike BugsQueryTask, this task has no row limit.
     */
    public QueryTask(CacheManager helper, String table, String[] columns, String selection, ArrayList selectionArgs) {
        this.helper = helper;
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = null;
        this.having = null;
        this.orderBy = null;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                // The selection arguments pass through Feature.toNames before they are bound to
                // the selection's placeholders.
                return new DecryptingCursor(this.helper.database.query(this.table, this.columns, this.selection, Feature.toNames(this.selectionArgs), this.groupBy, this.having, this.orderBy));
            } else {
                this.helper.reportFailure(String.valueOf("DB query faile"));
                return null;
            }
        } catch (Exception e) {
            ErrorLogger.logError("DB query failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB query faile due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            ErrorLogger.logError("DB query failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB query faile due to: " + e.getMessage());
        }

        return null;
    }
}
