package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core2.AppContext;
import app.prefs.PreferencesWrapper;
import storage.PreferencesProvider;
import tasks.Task;

/** Stand-in for the bug-report SDK's database manager (no registry serves the SDK): opens its SQLite file and runs its disk work in order. */
public final class DatabaseManager {
    public static final String NAME = "instabug.db";
    public static DatabaseManager instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public SQLiteDatabase sqLiteDatabase;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /** Null while the SDK has no context. */
    public static Database getDatabase() {
        return AppContext.context == null ? null : getInstance().openDatabase();
    }

    public Database openDatabase() {
        return new Database(this);
    }

    public synchronized SQLiteDatabase open() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = AppContext.context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
        }
        return sqLiteDatabase;
    }

    synchronized void close() {
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen() && !sqLiteDatabase.inTransaction()) {
            sqLiteDatabase.close();
        }
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static PreferencesWrapper getPreferences(Context context, String name) {
        return PreferencesProvider.getPreferences(context, name);
    }

    /** Runs the task after the work queued before it and waits for its result; a failed task gives null. */
    public Object executeForResult(Task<?> task) {
        try {
            return executor.submit((Callable<Object>) task::run).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }
}
