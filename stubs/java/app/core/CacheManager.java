package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.core2.AppContext;
import app.db.DatabaseManager;
import logging.InstabugLog;

/** Stand-in for the bug-report SDK's cache database helper (no registry serves the SDK): the SDK's SQLite file, and its tasks run in order on the SDK's disk thread. */
public final class CacheManager {
    public static CacheManager instance;

    public SQLiteDatabase database;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** Opens the database while the SDK has a context. */
    public synchronized void prepare() {
        if (AppContext.context != null && (database == null || !database.isOpen())) {
            database = DatabaseManager.getInstance().open();
        }
    }

    public synchronized boolean isAvailable() {
        return database != null && database.isOpen();
    }

    public void reportFailure(String message) {
        InstabugLog.e("IBG-Core", message);
    }

    public Object delete(String table, String whereClause, ArrayList whereArgs) {
        return DatabaseManager.getInstance().executeForResult(new DeleteTask(this, table, whereClause, whereArgs));
    }

    /** Drops the cached bugs table. */
    public void reset() {
        DatabaseManager.getInstance().execute(new ExecSqlTask(this));
    }
}
