/*
 * Empties the local network log, log, attachment, crash and experiment tables under the database
 * manager's class lock, then deletes every bugs_table entry through the cache manager.
 */
package app.core2;

import app.core.CacheManager;
import app.db.Database;
import app.db.DatabaseManager;

public final class DatabaseCleaner implements Runnable {
    @Override
    public void run() {
        // Other code that locks the DatabaseManager class cannot run while the five deletes are in
        // progress.
        synchronized (DatabaseManager.class) {
            Database db = DatabaseManager.getInstance().getDatabase();
            db.execute("DELETE FROM network_logs");
            db.execute("DELETE FROM " + "instabug_logs");
            db.execute("DELETE FROM " + "attachments");
            db.execute("DELETE FROM " + "crashes_table");
            db.execute("DELETE FROM " + "experiments_table");
        }
        CacheManager cache = CacheManager.getInstance();
        cache.delete("bugs_table", null, null);
    }
}
