package app.session.sync;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.db.Database;
import app.db.DatabaseManager;
import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionsBatchDTO;
import logging.InstabugLog;

/** Stand-in for the bug-report SDK's session syncer (no registry serves the SDK): finds the stored sessions not yet synced and drops the synced ones. */
public class SessionSyncer {
    /** sync_status of a session row once it is synced. */
    public static final int SYNCED = 2;

    public final List<String> pendingIds = new ArrayList<>();
    public final SessionBatchSender sender = new SessionBatchSender();

    public static void log(String message) {
        InstabugLog.d("IBG-Core", message);
    }

    public synchronized void loadSessions() {
        pendingIds.clear();
        Database database = DatabaseManager.getDatabase();
        if (database == null) return;
        Cursor cursor = null;
        try {
            cursor = database.query("session_table", new String[]{"session_id"}, "sync_status != ?", new String[]{String.valueOf(SYNCED)});
            while (cursor.moveToNext()) {
                pendingIds.add(cursor.getString(0));
            }
        } finally {
            if (cursor != null) cursor.close();
            database.close();
        }
        log(pendingIds.size() + " session/s to sync.");
    }

    /** Batches of the loaded sessions go out through SessionBatchSyncTask, which marks their rows. */
    public synchronized void syncSessions() {
        log("Syncing " + pendingIds.size() + " session/s.");
        if (pendingIds.isEmpty()) return;
        List<SessionLocalEntity> sessions = new ArrayList<>();
        for (String id : pendingIds) {
            sessions.add(new SessionLocalEntity(id));
        }
        new SessionBatchSyncTask(this, new SessionsBatchDTO(sessions)).run();
    }

    public synchronized void cleanUp() {
        Database database = DatabaseManager.getDatabase();
        if (database == null) return;
        try {
            database.delete("session_table", "sync_status = ?", new String[]{String.valueOf(SYNCED)});
        } finally {
            database.close();
        }
        pendingIds.clear();
    }
}
