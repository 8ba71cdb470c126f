package f2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public static final LoadPath<?, ?, ?> c;
    public final p.b_2<MultiClassKey, LoadPath<?, ?, ?>> a = new p.b_2();
    public final AtomicReference<MultiClassKey> b = new AtomicReference();

    static {
        Class objectClass = Object.class;
        // Shared fallback stored in place of a null path, so a() never puts a null value into the
        // map.
        c = new LoadPath(objectClass, objectClass, objectClass, Collections.singletonList(new DecodePath(objectClass, objectClass, objectClass, Collections.emptyList(), new UnitTranscoder(), null)), null);
    }

    public final void a(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        // Locks on the map itself; any other code reading or writing it needs the same lock to
        // stay consistent.
        synchronized(this.a) {
            p.b_2<MultiClassKey, LoadPath<?, ?, ?>> paths = this.a;
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            LoadPath value = path;
            if (path == null) {
                value = c;
            }

            paths.put(key, value);
        }
    }
}
