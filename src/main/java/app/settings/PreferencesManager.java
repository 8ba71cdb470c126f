/*
 * Wraps the preferences file named "instabug", obtained through PreferencesProvider, together with
 * one editor kept for the other settings code to share. The instance is created lazily, and only
 * once AppContext.context is set. Until then getInstance returns null, so every caller has to
 * check for null. Each construction also removes the stored "ib_app_token" entry.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.PreferencesWrapper;

import app.core2.AppContext;

import storage.PreferencesProvider;

public final class PreferencesManager {

    public static PreferencesManager instance;

    public final PreferencesWrapper prefs;

    public SharedPreferences.Editor prefsEditor;

    @SuppressLint("CommitPrefEdits")
    public PreferencesManager(@NonNull Context context) {
        this.prefs = PreferencesProvider.getPreferences(context, "instabug");
        if (prefs != null) {
            // Created once and shared, so writers that use it, such as
            // SdkSettings.setFeatureEnabled, must call apply themselves.
            prefsEditor = prefs.edit();
        }
        if (prefs != null)
            prefs.edit().remove("ib_app_token").apply();
    }

    @Nullable
    public static synchronized PreferencesManager getInstance() {
        Context context = AppContext.context;
        // With no context yet, nothing is cached and null is returned; a later call retries once
        // the context exists.
        if (instance == null && context != null) {
            instance = new PreferencesManager(context);
        }

        return instance;
    }
}
