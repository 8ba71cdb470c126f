/*
 * Holds an SQL statement that adds an INTEGER shown_at column, defaulting to 0, to
 * announcement_table.
 */
package app.db;

import android.provider.BaseColumns;

public final class AnnouncementMigration implements BaseColumns {

    public static final String ADD_SHOWN_AT_COLUMN_SQL =
            String.format("ALTER TABLE %s ADD COLUMN %s %s DEFAULT %s",
                    "announcement_table",
                    "shown_at", " INTEGER", "0");
}
