package logs;

import app.db.Database;
import app.db.DatabaseManager;

/** Stand-in for the bug-report SDK's log table: its rows and the trim that keeps the newest. */
public final class LogTable {
    public static final int LIMIT = 1000;

    /** Keeps the newest rows of the log table. */
    public static synchronized void trim() {
        Database database = DatabaseManager.getDatabase();
        if (database == null) return;
        try {
            database.execSQL("DELETE FROM instabug_logs WHERE log_date IN (SELECT log_date FROM instabug_logs ORDER BY log_date DESC LIMIT -1 OFFSET " + LIMIT + ")");
        } finally {
            database.close();
        }
    }

    public static final class LogEntry {
        public String message;
        public int level;
        public long date;
    }
}
