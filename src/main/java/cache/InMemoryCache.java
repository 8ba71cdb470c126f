/*
 * Stores entries in an insertion-ordered map behind Collections.synchronizedMap and locks that map
 * around each access. Listeners are called after the lock is released. The returned values let
 * callers tell an add from a replace.
 */
package cache;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class InMemoryCache<K, V> extends AbstractCache<K, V> {
    public final Map<K, V> entries;

    public InMemoryCache(String cacheName) {
        super(cacheName);
        // LinkedHashMap keeps first-insertion order, so values() lists entries in that order. The
        // wrapper locks on itself, which is the same monitor the blocks below use.
        this.entries = Collections.synchronizedMap(new LinkedHashMap());
    }

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    public final Object remove(String key) {
        V remove;
        synchronized (this.entries) {
            remove = this.entries.remove(key);
        }
        // Listeners hear only about keys that were actually present; a missing key just returns
        // null.
        if (remove != null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onRemove(remove);
            }
        }
        return remove;
    }

    public final V get(K key) {
        V v;
        synchronized (this.entries) {
            v = this.entries.get(key);
        }
        return v;
    }

    @Override
    public void clear() {
        synchronized (this.entries) {
            this.entries.clear();
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CacheListener) it.next()).onClear();
        }
    }

    @Override
    public final ArrayList values() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.entries) {
            // Iterating a synchronized map's view needs its lock held. The nested get re-enters
            // that same lock, which Java monitors allow.
            for (K k : this.entries.keySet()) {
                V v = get(k);
                if (v != null) {
                    arrayList.add(v);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final long size() {
        long size;
        synchronized (this.entries) {
            size = (long) this.entries.size();
        }
        return size;
    }

    @Override
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    public final V put(K key, V body) {
        // A null key or value is ignored: nothing is stored, no listener runs, and null is
        // returned.
        if (body != null && key != null) {
            V put;
            synchronized (this.entries) {
                put = this.entries.put(key, body);
            }
            // Replacing returns the old value; adding returns the new one. For example, put("a",
            // x) on an empty cache fires onAdd(x) and returns x, then put("a", y) fires
            // onReplace(x, y) and returns x.
            if (put != null) {
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    ((CacheListener) it.next()).onReplace(put, body);
                }
                return put;
            }
            Iterator it2 = this.listeners.iterator();
            while (it2.hasNext()) {
                ((CacheListener) it2.next()).onAdd(body);
            }
            return body;
        }
        return null;
    }
}
