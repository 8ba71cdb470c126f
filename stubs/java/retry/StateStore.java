package retry;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the bug-report SDK's per-user state values: keeps the latest value of each key. */
public final class StateStore {
    public static final ConcurrentHashMap<String, Integer> values = new ConcurrentHashMap<>();

    public static void update(int value, String key) {
        if (key != null) values.put(key, value);
    }
}
