package bugreport.state;

import app.settings.SdkSettings;
import settings.SecurePreferences;

final public class FeatureFlags {
    public static boolean isFeatureEnabled(String key) {
        SdkSettings.getInstance();
        SecurePreferences preferences = SecurePreferences.getInstance();
        // Returns false when there is no SecurePreferences instance; otherwise returns the cached
        // value for key.
        return preferences != null && (Boolean) preferences.cache.values.get(key);
    }
}
