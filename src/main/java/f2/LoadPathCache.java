/*
 * Stores Glide load paths keyed by the data, resource and transcode classes of a load. put builds
 * a MultiClassKey from the three classes and writes into the ArrayMap while holding the map's
 * monitor. When the caller passes null, put stores the shared NO_PATHS_SIGNAL path instead. A
 * later put with the same three classes replaces the earlier value.
 */
package f2;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference();

    static {
        Class objectClass = Object.class;
        // Shared fallback stored in place of a null path, so put() never puts a null value into the
        // map.
        NO_PATHS_SIGNAL = new LoadPath(objectClass, objectClass, objectClass, Collections.singletonList(new DecodePath(objectClass, objectClass, objectClass, Collections.emptyList(), new UnitTranscoder(), null)), null);
    }

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        // Locks on the map itself; any other code reading or writing it needs the same lock to
        // stay consistent.
        synchronized(this.cache) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> paths = this.cache;
            // MultiClassKey compares by its three classes, so an equal class triple maps to a
            // single entry.
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            LoadPath value = path;
            if (path == null) {
                value = NO_PATHS_SIGNAL;
            }

            paths.put(key, value);
        }
    }
}
