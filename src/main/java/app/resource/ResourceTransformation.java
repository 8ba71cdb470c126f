package app.resource;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Key} that transforms resources.
 *
 * @param <T> The type of data contained by the resource being transformed.
 */
public interface ResourceTransformation<T> extends Key {
  /**
   * Transforms the given resource.
   */
  Resource transform(k1.d_2 pool,
       Resource resource,
       int outWidth,
       int outHeight);
}
