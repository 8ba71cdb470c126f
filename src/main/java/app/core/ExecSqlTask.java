/*
 * Drops bugs_table if it exists, as a Runnable with no result. run() prepares the helper and
 * executes the fixed statement when the database is available. Otherwise, or when execution
 * throws, it reports the failure to the helper instead of rethrowing.
 */
package app.core;

import android.annotation.SuppressLint;

import valralin.ErrorLogger;

public final class ExecSqlTask implements Runnable {

    public final CacheManager helper;
    /**
     * The constructor takes no SQL, so every instance runs this same statement.
     */
    public final String sql = "DROP TABLE IF EXISTS bugs_table";

    public ExecSqlTask(CacheManager helper) {
        this.helper = helper;
    }

    @Override
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public final void run() {
        this.helper.prepare();

        try {
            if (this.helper.isAvailable()) {
                this.helper.database.execSQL(this.sql);
            } else {
                this.helper.reportFailure(String.valueOf("DB execution a sql failed"));
            }
        } catch (Exception e) {
            ErrorLogger.logError("DB execution a sql failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB execution a sql failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            ErrorLogger.logError("DB execution a sql failed: " + e.getMessage(), e);
            this.helper.reportFailure("DB execution a sql failed due to: " + e.getMessage());
        }
    }
}
