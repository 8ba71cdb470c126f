package f2;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k2.i;

import q1.k_2;
import q1.u_2;

public final class c_2 {
    public static final u_2<?, ?, ?> c;
    public final ArrayMap<i, u_2<?, ?, ?>> a = new ArrayMap();
    public final AtomicReference<i> b = new AtomicReference();

    static {
        Class objectClass = Object.class;
        // Shared fallback stored in place of a null path, so a() never puts a null value into the
        // map.
        c = new u_2(objectClass, objectClass, objectClass, Collections.singletonList(new k_2(objectClass, objectClass, objectClass, Collections.emptyList(), new c2.f_2(), null)), null);
    }

    public final void a(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, u_2<?, ?, ?> path) {
        // Locks on the map itself; any other code reading or writing it needs the same lock to
        // stay consistent.
        synchronized(this.a) {
            ArrayMap<i, u_2<?, ?, ?>> paths = this.a;
            i key = new i(dataClass, resourceClass, transcodeClass);
            u_2 value = path;
            if (path == null) {
                value = c;
            }

            paths.put(key, value);
        }
    }
}
