package p;

import androidx.collection.ArrayMap;

/** Shrunk name of androidx.collection.ArrayMap. */
public class b_2<K, V> extends ArrayMap<K, V> {
}
