/*
 * Holds an SQL statement that adds an INTEGER type column, defaulting to 0, to
 * user_attributes_table.
 */
package app.db;

import android.provider.BaseColumns;

public final class UserAttributesMigration implements BaseColumns {

    public static final String ADD_TYPE_COLUMN_SQL =
            String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s",
                    "user_attributes_table",
                    "type", " INTEGER", "0");
}
