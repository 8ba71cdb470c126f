/*
 * Holds an SQL statement that adds an INTEGER last_seen column, defaulting to 0, to the user
 * table.
 */
package app.db;

import android.provider.BaseColumns;

public final class UserMigration implements BaseColumns {

    public static final String ADD_LAST_SEEN_COLUMN_SQL =
            String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s",
                    "user",
                    "last_seen", " INTEGER", "0");

}
