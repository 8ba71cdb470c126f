/*
 * Lazily creates one shared CrashStore that holds the "instabug_crash" preferences, built from the
 * application context.
 */
package app.database;

import android.content.Context;

import app.prefs.PreferencesWrapper;

import app.core2.AppContext;

import storage.PreferencesProvider;

public final class CrashStore {
    public static CrashStore instance;
    public final PreferencesWrapper preferences;

    public CrashStore(Context context) {
        this.preferences = PreferencesProvider.getPreferences(context, "instabug_crash");
    }

    public static CrashStore getInstance() {
        // This check is not synchronized. Creation is skipped and null is returned while
        // AppContext.applicationContext is still null, so callers must check the result.
        if (instance == null) {
            Context context = AppContext.applicationContext;
            if (context != null) {
                instance = new CrashStore(context);
            }
        }
        return instance;
    }
}
