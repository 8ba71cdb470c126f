package app.resource;

import q1.w;

/**
 * A {@link Keyable} that transforms resources.
 *
 * @param <T> The type of data contained by the resource being transformed.
 */
public interface ResourceTransformation<T> extends Keyable {
  /**
   * Transforms the given resource.
   */
  w transform(k1.d_2 pool,
       w resource,
       int outWidth,
       int outHeight);
}
