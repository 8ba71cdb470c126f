/*
 * Groups unrelated callbacks on one object: a table migration that creates two trace attribute
 * tables, a fixed Volley retry policy, a reset of the first-run flag in CrashStore's preferences,
 * a user-attribute logger that queues two actions, and a supplier method a. INSTANCE is created
 * eagerly, while getInstance creates and keeps a separate object on its first call.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.measurement.ia_2;

import event.log.ChatsPresenterImpl;

import executor.ExecutorHelper;

import actions.ActionQueue;
import actions.EnsureUserAttributesAction;
import actions.UpdateStateAction;

import app.migration.TableMigration;
import app.prefs.PreferencesEditor;
import app.prefs.PreferencesWrapper;
import app.settings.SdkSettings;
import model.UserAttributes;

import java.util.List;
import java.util.concurrent.Executor;

import y7.d0_2;
import y7.h2_2;

public final class DatabaseManager implements RetryPolicy, TableMigration, h2_2 {
    public static final DatabaseManager INSTANCE = new DatabaseManager();

    public static DatabaseManager instance;

    public static DatabaseManager secondaryInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance; the object it returns
     * is never INSTANCE.
     */
    public static synchronized DatabaseManager getInstance() {
        // Singleton class
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }
    public synchronized void clearFirstRunFlag() {
        // CrashStore.getInstance returns null until the application context is set, and the flag
        // write is skipped in that case.
        if (CrashStore.getInstance() == null) {
            return;
        }

        PreferencesWrapper prefs = CrashStore.getInstance().preferences;
        if (prefs != null)
            ((PreferencesEditor) prefs.edit()).putBoolean("ib_first_run_after_updating_encryptor", false).apply();
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        // Create Tables
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "trace_id INTEGER," +
                "attribute_key TEXT," +
                "attribute_value TEXT," +
                "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE " +
                ")");

        // Mirrors the first table, but its foreign key points at dangling_apm_network_log. ON
        // DELETE CASCADE removes attribute rows when their parent log row is deleted, and IF NOT
        // EXISTS makes repeated runs harmless.
        database.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "trace_id INTEGER," +
                "attribute_key TEXT," +
                "attribute_value TEXT," +
                "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE " +
                ")");
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public int getCurrentTimeout() {
        // Volley reads the timeout in milliseconds, so this gives each attempt 50 seconds.
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {
    }

    public static void logUserAction(String key, String value) {
        String userId = ChatsPresenterImpl.getUserId();
        int flags = 0;
        // loggedOut is the inverse of isLoggedIn; the user id and this flag are stored with the
        // attribute, and flags is fixed at 0.
        boolean loggedOut = !ChatsPresenterImpl.isLoggedIn();
        UserAttributes attribute = new UserAttributes(key, value, userId, loggedOut, flags);
        Executor actionsExecutor = ExecutorHelper.getExecutor("user-actions-executor");
        ActionQueue actionQueue = new ActionQueue(actionsExecutor);
        // The getInstance call only runs for its side effects and its result is discarded; the
        // session count comes from the static getSessionsCount.
        SdkSettings.getInstance().getClass();
        // Each call builds a new queue on the "user-actions-executor" executor. The state update
        // with the current user id and session count is queued before the attribute, and runAll
        // starts them.
        actionQueue.addPending(new UpdateStateAction(userId, SdkSettings.getSessionsCount()));
        actionQueue.addPending(new EnsureUserAttributesAction(attribute));
        actionQueue.runAll();
    }

    @Override
    public Object a() {
        List list = d0_2.a;
        return ia_2.l.get().C();
    }

}
