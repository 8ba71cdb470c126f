/*
 * Runs caller-supplied SQL as a task and returns its rows wrapped in a DecryptingCursor. The
 * arguments pass through Feature.toNames to bind the statement's placeholders. run() prepares the
 * helper first. When the database is unavailable or the query throws, the helper gets a failure
 * message and run() returns null, so callers must check for null before reading.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import valralin.ErrorLogger;
import tasks.Task;

public final class RawQueryTask implements Task {

    public final CacheManager helper;
    public final String sql;
    public final List args;

    public RawQueryTask(CacheManager helper, String sql, ArrayList args) {
        this.helper = helper;
        this.sql = sql;
        this.args = args;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final Object run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                return new DecryptingCursor(this.helper.database.rawQuery(this.sql, Feature.toNames(this.args)));
            } else {
                this.helper.reportFailure(String.valueOf("DB raw query faile"));
                return null;
            }
        } catch (Exception e) {
            ErrorLogger.logError("DB raw query failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB raw query faile due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            ErrorLogger.logError("DB raw query failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB raw query faile due to: " + e.getMessage());
        }

        return null;
    }
}
