package crashcache;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the bug-report SDK's in-memory crash cache: the crash ids it holds. */
public final class CrashCache {
    public static CrashCache instance;

    public final List<String> crashIds = new ArrayList<>();

    public static synchronized CrashCache getInstance() {
        if (instance == null) {
            instance = new CrashCache();
        }
        return instance;
    }

    public synchronized void reset() {
        crashIds.clear();
    }
}
