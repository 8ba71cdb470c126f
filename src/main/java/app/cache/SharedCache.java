/*
 * Holds one process-wide concurrent map in a static field, with untyped keys and values.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
