package q1;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.List;

/** Shrunk name of Glide's LoadPath. */
public class u_2<A, R, T> extends LoadPath<A, R, T> {
    public u_2(Class<A> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List<DecodePath<A, R, T>> decodePaths,
               Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
