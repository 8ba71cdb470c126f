package p;

/** Shrunk name of androidx.collection.ArrayMap, over its base SimpleArrayMap (p.h_2) as callers store it there. */
public class b_2<K, V> extends h_2<K, V> {
}
