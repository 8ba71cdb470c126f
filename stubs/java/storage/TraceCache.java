package storage;

import java.util.LinkedHashMap;

/** Stand-in for the bug-report SDK's cache of ended traces the database doesn't hold (the SDK is not served by a registry): keeps each trace's duration and background flag until flushed. */
public final class TraceCache {
    public final LinkedHashMap<Long, long[]> endedTraces = new LinkedHashMap<>();

    public synchronized void store(long id, long duration, boolean endedOnBackground) {
        endedTraces.put(id, new long[]{duration, endedOnBackground ? 1 : 0});
    }

    public synchronized void flush() {
        endedTraces.clear();
    }
}
