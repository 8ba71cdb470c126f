/*
 * Reads and writes long values in a fixed named preferences store that DatabaseManager supplies,
 * under keys the caller chooses.
 */
package prefs;

import android.content.Context;

import app.prefs.PreferencesEditor;
import app.prefs.PreferencesWrapper;

import app.db.DatabaseManager;

public final class PrefsStore {

    public final Context context;

    public PrefsStore(Context context) {
        this.context = context;
    }

    public final long getLong(String key) {
        PreferencesWrapper wrapper = DatabaseManager.getPreferences(this.context, "instabug");
        // A missing store reads as 0L, the same value an unset key returns.
        return wrapper != null ? wrapper.getLong(key, 0L) : 0L;
    }

    public final void putLong(long value, String key) {
        PreferencesWrapper wrapper = DatabaseManager.getPreferences(this.context, "instabug");
        // With no store available, the write is dropped without any error.
        if (wrapper != null) {
            PreferencesEditor editor = (PreferencesEditor) wrapper.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }
}
