/*
 * Keeps execution trace records for sessions in a SQL trace storage and a cache, both taken from
 * the service registry. Reading a session's traces returns only finished rows. Ending a trace
 * sends the duration to the SQL storage or the cache, chosen by a per-id flag. Cleanup logs and
 * deletes rows still marked unfinished, then flushes the cache. Each method casts the storage
 * field to the SQL type and reaches the database only through its manager, skipping database work
 * when the manager is null.
 */
package app.trace;

import android.database.Cursor;

import traceconfig.TraceConfig;

import app.db.Database;

import di.Services;

import java.util.ArrayList;

import model.ExecutionTrace;

import valralin.ErrorLogger;

import session.SessionProvider;
import session.SessionProviderImpl;

import storage.SqlTraceStorage;
import storage.StorageCheck;
import storage.TraceCache;
import storage.TraceStorage;

public final class ExecutionTraceStore implements TraceRepository {
    /**
     * Field initializers run before the constructor body, so these two lookups happen outside the
     * enter/exit bracket.
     */
    public final TraceStorage database = Services.traceStorage();
    public final TraceCache cache = Services.traceCache();
    public final SessionProvider sessionProvider;
    public final TraceConfig config;

    public ExecutionTraceStore() {
        Services.enter();
        this.sessionProvider = Services.sessionProvider();
        this.config = Services.traceConfig();
        Services.exit();
    }

    @Override
    public final ArrayList getTracesForSession(String sessionId) {
        SqlTraceStorage sqlTraceStorage = (SqlTraceStorage) this.database;
        if (sqlTraceStorage.manager != null) {
            ArrayList arrayList = null;
            Database database = sqlTraceStorage.manager.getDatabase();
            Cursor cursor = null;
            try {
                // A duration above zero leaves out rows still marked -1 as unfinished; the zero is
                // bound as a string argument.
                cursor = database.query("execution_traces", null, "session_id = ? AND duration > ?", new String[]{sessionId, "0"});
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
            return arrayList;
        }
        return null;
    }

    @Override
    public final synchronized void endTrace(long id, long duration) {
        SqlTraceStorage sqlTraceStorage = (SqlTraceStorage) this.database;
        if (sqlTraceStorage.flags.get(new StorageCheck(sqlTraceStorage, id), Boolean.FALSE)) {
            ((SqlTraceStorage) this.database).storeTrace(id, duration, ((SessionProviderImpl) this.sessionProvider).getSession() == null);
        } else {
            this.cache.store(id, duration, ((SessionProviderImpl) this.sessionProvider).getSession() == null);
        }
    }

    @Override
    public final void finishUnfinishedTraces() {
        SqlTraceStorage sqlTraceStorage = (SqlTraceStorage) this.database;
        ArrayList<ExecutionTrace> arrayList = null;
        if (sqlTraceStorage.manager != null) {
            Database database = sqlTraceStorage.manager.getDatabase();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("select * from execution_traces where duration = -1");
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
            if (arrayList != null) {
                for (ExecutionTrace executionTrace : arrayList) {
                    // Only named traces are reported, and each warning puts the name where the $s
                    // placeholder is.
                    if (executionTrace.name != null) {
                        sqlTraceStorage.logger.warn("Execution trace \"$s\" wasn't saved because it didn't end last session.".replace("$s", executionTrace.name));
                    }
                }
            }
            Database database2 = sqlTraceStorage.manager.getDatabase();
            database2.execSQL("delete from execution_traces where duration = -1");
            database2.commit();
        }
        // Runs whether or not a manager exists, so the cache is flushed in both cases.
        this.cache.flush();
    }
}
