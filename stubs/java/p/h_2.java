package p;

import androidx.collection.SimpleArrayMap;

/** Shrunk name of androidx.collection.SimpleArrayMap. */
public class h_2<K, V> extends SimpleArrayMap<K, V> {
}
