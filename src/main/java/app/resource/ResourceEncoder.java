package app.resource;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

import q1.w;

/**
 * An {@link Encoder} for resources.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<w<T>> {

  /**
   * Returns the encode strategy for the given options.
   *
   * @param options The options to apply to the load.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
