/*
 * Callbacks a cache fires when entries are added, replaced, removed or cleared.
 */
package cache;

public interface CacheListener<V> {
    void onAdd(V v);

    void onClear();

    void onRemove(V v);

    void onReplace(V v, V v2);
}
