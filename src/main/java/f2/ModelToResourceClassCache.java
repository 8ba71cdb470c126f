/*
 * Caches the list of resource classes registered for a data, resource and transcode class triple,
 * stored in an ArrayMap under a MultiClassKey.
 */
package f2;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelToResourceClassCache {
    public final AtomicReference<MultiClassKey> resourceClassKeyRef = new AtomicReference();
    public final ArrayMap<MultiClassKey, List<Class<?>>> registeredResourceClassCache = new ArrayMap();

    public final void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> decodePaths) {
        // Uses the map's own monitor as the lock; decodePaths is stored as given, with no null
        // check.
        synchronized(this.registeredResourceClassCache) {
            // A second put with the same three classes overwrites the earlier list.
            this.registeredResourceClassCache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), decodePaths);
        }
    }
}
