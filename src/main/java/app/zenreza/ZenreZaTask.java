/*
 * Runs one cleanup pass per policy, in list order. For each policy it reads every id and time from
 * the policy's table into ColumnPairs and closes the cursor and database. It then hands the rows,
 * with the category's retention time, to ZenreZaPolicies.deleteExpiredRows, which opens the
 * database again for each deletion.
 */
package app.zenreza;

import android.database.Cursor;

import app.db.Database;
import app.db.DatabaseManager;

import logging.CoreLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZenreZaTask implements Runnable {
    public final ZenreZaPolicies policies;

    public ZenreZaTask(ZenreZaPolicies policies) {
        this.policies = policies;
    }

    @Override
    public void run() {
        for (ZenreZaPolicy policy : policies.policyList) {
            final ZenreZaQuery query = policy.getQuery();
            final long retentionTime = policy.getCategory().getRetentionTime();
            // With no conditions, no expired row is held back.
            final List<RetentionCondition> retentionConditions = Collections.emptyList();

            final String table = query.table;
            final String idColumn = query.idColumn;
            final String timeColumn = query.timeColumn;

            Database database = DatabaseManager.getInstance().openDatabase();
            String[] columns = {idColumn, timeColumn};
            ArrayList<ColumnPair> rows = new ArrayList<>();
            Cursor cursor = null;
            try {
                // A null selection reads all rows of the table.
                cursor = database.query(table, columns, null, null);
                // A null cursor or an empty table leaves rows empty, so the delete step does
                // nothing.
                if (cursor != null && cursor.getCount() > 0) {
                    int idIndex = cursor.getColumnIndex(idColumn);
                    int timeIndex = cursor.getColumnIndex(timeColumn);
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        long time = cursor.getLong(timeIndex);
                        rows.add(new ColumnPair(new KeyValuePair<>(idColumn, id), new KeyValuePair<>(timeColumn, time)));
                    }
                }
            } catch (Exception e) {
                CoreLogger.error("IBG-Core", "DB query failed: ", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.close();
            }

            ZenreZaPolicies.deleteExpiredRows(table, rows, retentionTime, retentionConditions);
        }
    }
}
