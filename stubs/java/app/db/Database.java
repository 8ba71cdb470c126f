package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the bug-report SDK's database wrapper (no registry serves the SDK): hands on to SQLite. */
public final class Database {
    public final DatabaseManager manager;

    public Database(DatabaseManager manager) {
        this.manager = manager;
    }

    public SQLiteDatabase sqlite() {
        return manager.open();
    }

    public void beginTransaction() {
        sqlite().beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite().setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite().endTransaction();
    }

    public long insert(String table, ContentValues values) {
        return sqlite().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return sqlite().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return sqlite().delete(table, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        return sqlite().query(table, columns, selection, selectionArgs, null, null, null);
    }

    public Cursor rawQuery(String sql) {
        return sqlite().rawQuery(sql, null);
    }

    public void execSQL(String sql) {
        sqlite().execSQL(sql);
    }

    public void execute(String sql) {
        execSQL(sql);
    }

    public long queryNumEntries(String table) {
        return DatabaseUtils.queryNumEntries(sqlite(), table);
    }

    public long count(String table) {
        return queryNumEntries(table);
    }

    /** Ends this use of the database. */
    public void commit() {
        close();
    }

    public void close() {
        manager.close();
    }
}
