package app.migration;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the bug-report SDK's table migration contract. */
public interface TableMigration {
    void migrate(SQLiteDatabase database);
}
