/*
 * Base for named key-value caches: it holds the cache name and a raw list of listeners that
 * subclasses notify, and it leaves storage, lookup, removal and counting to them.
 */
package cache;

import java.util.ArrayList;

public abstract class AbstractCache<K, V> {
    public final String cacheName;
    public final ArrayList listeners;

    public AbstractCache(String str) {
        this.cacheName = str;
        this.listeners = new ArrayList();
    }

    public abstract void clear();

    public abstract V put(K k, V v);

    public abstract Object remove(String str);

    public abstract long size();

    public abstract ArrayList values();
}
