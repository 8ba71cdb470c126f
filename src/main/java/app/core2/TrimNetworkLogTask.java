/*
 * Keeps the network log table to the rows with its newest 100 dates, and recreates the table empty
 * when the database is full, then trims the other log table. The network part runs while holding
 * the SurveyNavigator class lock, so runs of this task never trim at the same time. The database
 * is closed after every attempt.
 */
package app.core2;

import android.database.sqlite.SQLiteFullException;

import app.db.Database;
import logging.SdkLog;
import logs.LogTable;
import logs.SurveyNavigator;
import app.db.DatabaseManager;

public final class TrimNetworkLogTask implements Runnable {
    @Override
    public void run() {
        String db;
        synchronized (SurveyNavigator.class) {
            SdkLog.debug("IBG-Core", "trimming network log");

            Database databaseManager = DatabaseManager.getDatabase();
            if (databaseManager != null) {
                try {
                    // Trimming only starts above 100 rows; at exactly 100 nothing is deleted.
                    if (databaseManager.count("network_logs") > 100) {
                        db = "network_logs";

                        StringBuilder sb = new StringBuilder();
                        sb.append("DELETE FROM ");
                        sb.append(db);
                        sb.append(" WHERE date IN (SELECT date FROM ");
                        sb.append(db);
                        // LIMIT -1 OFFSET 100 selects every date after the first 100 in
                        // newest-first order, so with 130 rows the 30 oldest are deleted; a row
                        // among the newest 100 is also deleted if its date repeats past the
                        // offset.
                        sb.append(" ORDER BY date DESC LIMIT -1 OFFSET 100)");
                        databaseManager.execute(sb.toString());
                    }
                } catch (SQLiteFullException e) {
                    db = "network_logs";

                    // The database is full: drop the table and create it again empty
                    databaseManager.execute("DROP TABLE IF EXISTS ".concat(db));
                    // Recreating the table right after the drop leaves an empty table with the
                    // same columns, including the date column the trim query orders by.
                    databaseManager.execute("CREATE TABLE IF NOT EXISTS " + db + " " +
                            "(_id INTEGER PRIMARY KEY," +
                            "url TEXT," +
                            "request TEXT," +
                            "method TEXT," +
                            "response TEXT," +
                            "status INTEGER," +
                            "headers TEXT," +
                            "response_headers TEXT," +
                            "date TEXT," +
                            "response_time INTEGER " +
                            ")");

                    SdkLog.error("IBG-Core", "Trimming network logs got error", e);
                } finally {
                    // Closing in finally releases the database on both the trim path and the
                    // recovery path.
                    databaseManager.close();
                }
            }
        }
        // This trim runs outside the lock, whether or not a database was found.
        LogTable.trim();
    }
}
