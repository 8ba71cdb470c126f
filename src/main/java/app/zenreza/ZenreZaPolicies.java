/*
 * Holds the cleanup policies and deletes expired rows one at a time. A row is deleted when its
 * time is nonzero and older than the retention time, unless some retention condition reports true.
 */
package app.zenreza;

import app.db.Database;
import app.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates a list of {@link ZenreZaPolicy}.
 */
@Deprecated
public final class ZenreZaPolicies {
    public final List<ZenreZaPolicy> policyList;

    public ZenreZaPolicies(ArrayList<ZenreZaPolicy> policyList) {
        this.policyList = policyList;
    }

    public static void deleteExpiredRows(String table, ArrayList<ColumnPair> arrayList, long retentionTime, List<RetentionCondition> retentionConditions) {
        for (ColumnPair pair : arrayList) {
            // Clean only the expired rows (retention time has passed) for which the data category is not retained
            final boolean expired = pair.longPair.value != 0L && System.currentTimeMillis() - pair.longPair.value > retentionTime;
            if (expired) {
                boolean retained = false;
                // No condition looks at the row, so every row gets the same answer; an empty list
                // holds nothing back.
                for (RetentionCondition condition : retentionConditions) {
                    if (condition.isRetained()) {
                        retained = true;
                        break;
                    }
                }
                if (!retained) {
                    Database database = DatabaseManager.getInstance().openDatabase();
                    // For the user policy this builds "uuid = ? AND last_seen = ?", so a row whose
                    // time changed after it was read is left in place.
                    String whereClause = new StringBuilder().append(pair.stringPair.key).append(" = ? AND ").append(pair.longPair.key).append(" = ?").toString();
                    String[] whereArgs = {pair.stringPair.value, pair.longPair.value.toString()};
                    try {
                        database.beginTransaction();
                        database.delete(table, whereClause, whereArgs);
                        database.setTransactionSuccessful();
                    } finally {
                        // The transaction is ended and the database closed even if delete throws.
                        database.endTransaction();
                        database.close();
                    }
                }
            }
        }
    }
}
