package app.database;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the bug-report SDK's schema helper: drops the tables a destructive migration recreates. */
public final class DatabaseHelper {
    public static final String[] TABLES = {"non_fatal_occurrence", "non_fatal", "bugs_table"};

    public final SQLiteDatabase database;

    public DatabaseHelper(SQLiteDatabase database) {
        this.database = database;
    }

    public void dropTables() {
        for (String table : TABLES) {
            database.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }
}
