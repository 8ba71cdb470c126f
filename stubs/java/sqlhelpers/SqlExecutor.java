package sqlhelpers;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the bug-report SDK's SQL helper: runs the statements in order. */
public final class SqlExecutor {
    public static void execAll(SQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
