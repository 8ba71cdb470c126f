package app.resource;

import android.text.TextUtils;

import java.security.MessageDigest;

/** A class that allows passing data belonging to a specific key to a {@link CacheKeyUpdater}. */
public final class Option<T> {

  /**
   * An interface that allows passing a key and its associated data to an object that will add them
   * to the cache key.
   */
  public interface CacheKeyUpdater<T> {
    /**
     * Adds the given key and data to the MessageDigest.
     *
     * @param keyBytes the bytes to hash.
     * @param value the data matching the given key.
     * @param messageDigest the MessageDigest to update.
     */
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }

  /**
   * A shared no-op updater, so options made with of() add nothing to a digest.
   */
  public static final CacheKeyUpdater EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void update(
            byte[] keyBytes, Object value, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  public final T value;
  public final CacheKeyUpdater<T> updater;
  public final String key;
  /**
   * Holds the encoded key, filled lazily by Options.updateDiskCacheKey; volatile, so other threads
   * see it once it is written.
   */
  public volatile byte[] keyBytes;

  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(
      String key, T value) {
    return new Option<>(key, value, EMPTY_UPDATER);
  }

  public Option(
      String key, T value, CacheKeyUpdater<T> updater) {
    // TextUtils.isEmpty rejects both null and "", so key is never null below.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Equality and hash use only the key, so options with equal keys match whatever their value or
   * updater.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return "Option{key='" + key + "'}";
  }

}
