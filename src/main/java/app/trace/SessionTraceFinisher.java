/*
 * When run, closes out the current session's open traces. It reads every trace row for the session
 * through the store's SQL storage and ends each one whose duration is still -1, using the time
 * elapsed since it started. With no current session it returns at once, and a missing manager or a
 * failed query leaves nothing to end.
 */
package app.trace;

import android.database.Cursor;

import app.db.Database;

import di.Services;

import java.util.ArrayList;
import java.util.Iterator;

import model.ExecutionTrace;
import model.Session;

import valralin.ErrorLogger;

import session.SessionProviderImpl;

import storage.SqlTraceStorage;

public final class SessionTraceFinisher implements Runnable {
    public final ExecutionTraceStore store;

    public SessionTraceFinisher(ExecutionTraceStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        // Reads the session from the registry's provider rather than from the store's own field.
        Session session = ((SessionProviderImpl) Services.sessionProvider()).getSession();
        if (session == null) {
            return;
        }
        ExecutionTraceStore executionTraceStore = this.store;
        String sessionId = session.id;
        SqlTraceStorage sqlTraceStorage = (SqlTraceStorage) executionTraceStore.database;
        ArrayList arrayList = null;
        if (sqlTraceStorage.manager != null) {
            Database database = sqlTraceStorage.manager.getDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query("execution_traces", null, "session_id = ?", new String[]{sessionId});
                arrayList = sqlTraceStorage.parseTraces(database, cursor);
                // acquires and releases the database's lock
                synchronized (database) {
                }
            } catch (Exception e) {
                sqlTraceStorage.logger.error("DB execution a sql failed: " + e.getMessage(), e);
                ErrorLogger.report("DB execution a sql failed: " + e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ExecutionTrace executionTrace = (ExecutionTrace) it.next();
                if (executionTrace.duration == -1) {
                    // Elapsed time is now minus start: a trace started at 1000 and ended when this
                    // runs at 4500 gets 3500, and endTrace then picks SQL or cache storage.
                    this.store.endTrace(executionTrace.id, System.currentTimeMillis() - executionTrace.startTime);
                }
            }
        }
    }
}
