package settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the bug-report SDK's secure preferences (the SDK is not served by a registry): the values it holds, kept in memory. */
public final class SecurePreferences {
    public static SecurePreferences instance;
    public final Cache cache = new Cache();

    public static final class Cache {
        public final Map<String, Object> values = new ConcurrentHashMap<>();
    }

    public static synchronized SecurePreferences getInstance() {
        if (instance == null) {
            instance = new SecurePreferences();
        }
        return instance;
    }
}
