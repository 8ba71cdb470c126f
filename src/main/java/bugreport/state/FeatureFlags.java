package bugreport.state;

import app.settings.SdkSettings;
import settings.SecurePreferences;

final public class FeatureFlags {
    public static boolean isFeatureEnabled(String key) {
        SdkSettings.getInstance();
        SecurePreferences preferences = SecurePreferences.getInstance();
        // Returns false when there is no SecurePreferences instance; otherwise returns the cached
        // value for key, or false when none is cached.
        return preferences != null && Boolean.TRUE.equals(preferences.cache.values.get(key));
    }
}
