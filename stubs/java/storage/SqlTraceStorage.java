package storage;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.DatabaseManager;
import logging.AppLogger;
import model.ExecutionTrace;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Stand-in for the bug-report SDK's execution traces in its database (the SDK is not served by a registry), over the execution_traces table. */
public final class SqlTraceStorage implements TraceStorage {
    public final DatabaseManager manager = DatabaseManager.getInstance();
    public final AppLogger logger = AppLogger.getInstance();
    public final SafeCall flags = new SafeCall();

    public ArrayList<ExecutionTrace> parseTraces(Database database, Cursor cursor) {
        ArrayList<ExecutionTrace> traces = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            ExecutionTrace trace = new ExecutionTrace();
            trace.id = cursor.getLong(cursor.getColumnIndexOrThrow("trace_id"));
            trace.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            trace.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"));
            trace.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
            traces.add(trace);
        }
        return traces;
    }

    public void storeTrace(long id, long duration, boolean endedOnBackground) {
        ContentValues values = new ContentValues();
        values.put("duration", duration);
        values.put("ended_on_background", endedOnBackground ? 1 : 0);
        Database database = manager.getDatabase();
        database.update("execution_traces", values, "trace_id = ?", new String[]{String.valueOf(id)});
    }

    /** Runs a check and gives the fallback when it fails. */
    public final class SafeCall {
        public <T> T get(Callable<T> check, T fallback) {
            try {
                return check.call();
            } catch (Exception e) {
                logger.error("DB execution a sql failed: " + e.getMessage(), e);
                return fallback;
            }
        }
    }
}
