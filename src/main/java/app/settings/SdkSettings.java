/*
 * Exposes SDK settings through static methods. In-memory values come from GlobalState, and
 * persisted ones from the preferences held by PreferencesManager. Each persisted accessor first
 * fetches the manager and its prefs. If either is null, reads return a fixed default and writes
 * return without storing anything. Feature states are stored as booleans keyed by the Feature
 * constant's name. Most writes start a fresh editor and call apply; setFeatureEnabled is the
 * exception and goes through the manager's shared editor.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.Platform;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import home.HomeFragment;

import app.core2.CoreSdk;
import core.Feature;
import core.Feature.FeatureState;
import app.prefs.PreferencesWrapper;

import org.json.JSONException;

import logging.InstabugLog;

/**
 * Static accessors for the SDK settings kept in shared preferences.
 */
public final class SdkSettings {

    public static SdkSettings instance;

    public synchronized static SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    @Platform
    public static int getPlatform() {
        return GlobalState.getInstance().platformType;
    }

    @Nullable
    public static String getAppToken() {
        return GlobalState.getInstance().appToken;
    }

    public static boolean isTrackingEnabled() {
        return GlobalState.getInstance().trackingEnabled;
    }

    @NonNull
    public static FeatureState getFeatureState(Feature feature) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return FeatureState.DISABLED;
        String key = feature.name();
        PreferencesWrapper prefs = manager.prefs;
        return prefs != null && prefs.getBoolean(key, false)
                ? FeatureState.ENABLED
                : FeatureState.DISABLED;
    }

    /**
     * If the shared editor is null, the method only logs the attempt and stores nothing.
     */
    public static void setFeatureEnabled(Feature feature, boolean enabled) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;

        InstabugLog.d("IBG-Core",
                "Saving feature: " + feature + " enabled state to " + enabled);

        String key = feature.name();
        SharedPreferences.Editor editor = manager.prefsEditor;
        if (editor != null) {
            editor.putBoolean(key, enabled);
            editor.apply();
        }
    }

    /**
     * The separator goes between entries only, so ["a", "b", "c"] becomes "a, b, c", and an empty
     * or null list gives "".
     */
    public static String getJoinedStringList() {
        StringBuilder builder = new StringBuilder();

        ArrayList<String> stringList = GlobalState.getInstance().stringList;
        if (stringList != null && stringList.size() > 0) {
            int stringListSize = stringList.size();
            for (int i = 0; i < stringListSize; i++) {
                builder.append(stringList.get(i));
                if (i != stringListSize - 1)
                    builder.append(", ");
            }
        }

        return builder.toString();
    }

    /**
     * Resolution order is the explicit GlobalState locale, then the context's configuration, then
     * Locale.getDefault(). From API 24 the configuration's first locale is used; below that, its
     * single locale field. The resolved value is not written back to GlobalState.
     */
    public static Locale getLocale(@Nullable Context context) {
        Locale locale = GlobalState.getInstance().locale;
        if (locale == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (context != null) {
                    locale = context.getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = Locale.getDefault();
                }
            } else {
                if (context != null) {
                    locale = context.getResources().getConfiguration().locale;
                } else {
                    locale = Locale.getDefault();
                }
            }
        }
        return locale;
    }

    @Deprecated
    public static void setLastContactedAt(long timeInMillis) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        prefs.edit().putLong("last_contacted_at", timeInMillis).apply();
    }

    @Nullable
    public static String getUserData() {
        if (CoreSdk.getInstance().getFeatureState(Feature.USER_DATA) == FeatureState.ENABLED) {
            PreferencesManager manager = PreferencesManager.getInstance();
            if (manager == null) return "";
            PreferencesWrapper prefs = manager.prefs;
            if (prefs == null) return "";
            return prefs.getString("ib_user_data", "");
        }
        return "";
    }

    @Nullable
    public static String getUuid() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return null;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return null;
        return prefs.getString("ib_uuid", null);
    }

    public static void setUuid(@NonNull String newUUID) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        prefs.edit().putString("ib_uuid", newUUID).apply();
    }

    public static String getSdkVersion() {
        // Falls back to the same literal that markSdkVersionSet writes, both when prefs are
        // unavailable and when the key is absent.
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return "11.0.0";
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return "11.0.0";
        return prefs.getString("ib_sdk_version", "11.0.0");
    }

    public static boolean isSdkVersionSet() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return false;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return false;
        return prefs.getBoolean("ib_is_sdk_version_set", false);
    }

    /**
     * Uses two separate edits, each applied; the version string is written before the flag.
     */
    public static void markSdkVersionSet() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        prefs.edit().putString("ib_sdk_version", "11.0.0").apply();
        prefs.edit().putBoolean("ib_is_sdk_version_set", true).apply();
    }

    /**
     * Defaults to true, even when no manager exists, so push notifications count as enabled unless
     * false has been stored.
     */
    public static boolean isPnEnabled() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return true;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return true;
        return prefs.getBoolean("ib_pn", true);
    }

    public static void setPnEnabled(boolean isEnabled) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        prefs.edit().putBoolean("ib_pn", isEnabled).apply();
    }

    /**
     * toJson runs before anything is written, so a JSONException leaves the cached value
     * unchanged.
     */
    public static void setFeaturesCache(@NonNull HomeFragment remoteFeature) throws JSONException {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(
                "ib_features_cache",
                remoteFeature.toJson()
        ).apply();
    }

    @Nullable
    public static HomeFragment getFeaturesCache() throws JSONException {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return null;
        HomeFragment remoteFeature = new HomeFragment();
        PreferencesWrapper prefs = manager.prefs;
        remoteFeature.fromJson(prefs != null ? prefs.getString("ib_features_cache", null) : null);

        return remoteFeature;
    }

    @NonNull
    public static Date getFirstRunAt() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return new Date(0);
        PreferencesWrapper prefs = manager.prefs;
        long firstRun = prefs != null ? prefs.getLong("ib_first_run_at", 0) : 0;

        return new Date(firstRun);
    }

    public static int getSessionsCount() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return 0;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return 0;
        return prefs.getInt("ib_sessions_count", 0);
    }

    /**
     * Stores the given string under "ib_logging_settings"; nothing is written when there is no
     * manager or prefs.
     */
    public static void setLoggingSettings(String loggingSettings) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        if (loggingSettings == null) {
            prefs.edit().remove("ib_logging_settings");
        }
        prefs.edit().putString("ib_logging_settings", loggingSettings).apply();
    }

    /**
     * Stores false explicitly rather than removing the key.
     */
    public static void clearShouldShowOnboarding() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        prefs.edit().putBoolean("should_show_onboarding", false).apply();
    }

    /**
     * Returns 0 when no migration version has been recorded or prefs are unavailable.
     */
    public static int getLastMigrationVersion() {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return 0;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return 0;
        return prefs.getInt("last_migration_version", 0);
    }

    public static void setShouldMakeUuidMigrationRequest(boolean shouldMakeMigrationRequest) {
        PreferencesManager manager = PreferencesManager.getInstance();
        if (manager == null) return;
        PreferencesWrapper prefs = manager.prefs;
        if (prefs == null) return;
        prefs.edit().putBoolean("ib_should_make_uuid_migration_request", shouldMakeMigrationRequest)
                .apply();
    }
}
