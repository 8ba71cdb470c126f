/*
 * A Glide cache Key built from Option-to-value pairs kept in a CachedHashCodeArrayMap. Equality
 * and hash come from the map, and updateDiskCacheKey feeds each entry to its Option's updater. get
 * returns the stored value for an Option or, when nothing is stored, the Option's own default
 * value.
 */
package app.resource;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

  public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{values=" + values + '}';
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = (Option) values.keyAt(i);
      Object value = values.valueAt(i);

      Option.CacheKeyUpdater updater = key.updater;

      // Key bytes are encoded once with Key.CHARSET and kept on the Option; if two threads race
      // here, both produce the same bytes.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(Key.CHARSET);
      }
      // Options made with Option.of use EMPTY_UPDATER, which writes nothing, so only Options with
      // a real updater change the disk cache key.
      updater.update(key.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey is checked first, so a stored null is returned as null instead of falling back
    // to option.value.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

}
