package k2;

import androidx.collection.ArrayMap;

/** Shrunk name of Glide's CachedHashCodeArrayMap (final there, so this extends its ArrayMap): h(i) = keyAt, l(i) = valueAt. */
public class b_2<K, V> extends ArrayMap<K, V> {
    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }
}
