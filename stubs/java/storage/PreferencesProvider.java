package storage;

import android.content.Context;

import app.prefs.PreferencesWrapper;

/** Stand-in for the bug-report SDK's preferences files: the app's SharedPreferences of that name, wrapped. */
public final class PreferencesProvider {
    public static PreferencesWrapper getPreferences(Context context, String name) {
        return new PreferencesWrapper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
