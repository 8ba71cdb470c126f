package f2;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import k2.i;

public final class d_2 {
    public final AtomicReference<i> a = new AtomicReference();
    public final ArrayMap<i, List<Class<?>>> b = new ArrayMap();

    public final void a(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> decodePaths) {
        // Uses the map's own monitor as the lock; decodePaths is stored as given, with no null
        // check.
        synchronized(this.b) {
            this.b.put(new i(dataClass, resourceClass, transcodeClass), decodePaths);
        }
    }
}
