package app.resource;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoders that turn data into resources.
 *
 * @param <T> The type of the data that can be decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if the decoder is able to decode the given data type.
   *
   * @param source  The raw data we want to attempt to decode.
   * @param options Configuration parameters.
   * @throws IOException if there is an error checking the source.
   */
  boolean handles(T source, Options options)
      throws IOException;

  /**
   * Decodes the given data into a resource.
   *
   * @param source  The raw data to decode.
   * @param width   The target width for the decoded resource.
   * @param height  The target height for the decoded resource.
   * @param options Configuration parameters.
   * @throws IOException if there is an error reading data from the source.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
