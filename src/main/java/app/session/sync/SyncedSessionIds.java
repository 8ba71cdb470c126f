/*
 * Keeps one shared list of the last synced session ids.
 */
package app.session.sync;

import java.util.ArrayList;
import java.util.List;

/** Notes the ids of the last sessions synced (SessionBatchSyncTask sets them after a batch). */
public final class SyncedSessionIds {
    public static final List<String> syncedIds = new ArrayList<>();

    private SyncedSessionIds() {
    }

    /**
     * Refills the same list object in place, under the class lock.
     */
    public static synchronized void set(List<String> ids) {
        syncedIds.clear();
        syncedIds.addAll(ids);
    }
}
