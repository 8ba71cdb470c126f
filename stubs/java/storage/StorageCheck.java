package storage;

import android.database.Cursor;

import java.util.concurrent.Callable;

/** Stand-in for the bug-report SDK's check that the database holds a trace (the SDK is not served by a registry). */
public final class StorageCheck implements Callable<Boolean> {
    public final SqlTraceStorage storage;
    public final long id;

    public StorageCheck(SqlTraceStorage storage, long id) {
        this.storage = storage;
        this.id = id;
    }

    @Override
    public Boolean call() {
        try (Cursor cursor = storage.manager.getDatabase().query("execution_traces", null, "trace_id = ?", new String[]{String.valueOf(id)})) {
            return cursor != null && cursor.getCount() > 0;
        }
    }
}
