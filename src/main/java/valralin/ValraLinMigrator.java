/*
 * Resets the non-fatals migration flag in private shared preferences and tells the registered
 * listener, if there is one, that migration finished.
 */
package valralin;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.AppContext;
import migration.MigrationResult;
import listeners.ListenerHolder;

public final class ValraLinMigrator {

    /**
     * Being static synchronized, concurrent resets run one at a time, locked on the class.
     */
    public synchronized static void resetMigrationState() {
        final Context context = AppContext.context;
        // Without an application context nothing is written and the listener is not notified.
        if (context == null) {
            return;
        }

        final SharedPreferences.Editor editor = context.getSharedPreferences(
                "instabug_migration_state",
                Context.MODE_PRIVATE
        ).edit();

        if (editor != null) {
            editor.putBoolean("non-fatals", false).apply();
        }

        final ValraLinListener listener = ListenerHolder.getListener();
        if (listener != null) {
            // The listener receives the same editor that was used to write the flag.
            listener.onMigrationComplete(new MigrationResult(2, editor));
        }
    }

}
