package u1;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/**
 * Shrunk name of Glide's ModelCache, whose insides the loaders read: a = the cache of models by key
 * (a(key) = get, d(key, model) = put); a_2 = the key, a(model) takes one from the queue d of
 * released keys or makes one.
 */
public class m_2<A, B> {
    public final Cache<a_2<A>, B> a = new Cache<>(250);

    public static final class Cache<K, V> extends LruCache<K, V> {
        Cache(long size) {
            super(size);
        }

        public V a(K key) {
            return get(key);
        }

        public V d(K key, V value) {
            return put(key, value);
        }
    }

    public static final class a_2<A> {
        public static final ArrayDeque<a_2<?>> d = new ArrayDeque<>();
        private A model;

        @SuppressWarnings("unchecked")
        public static <A> a_2<A> a(A model) {
            a_2<A> key;
            synchronized (d) {
                key = (a_2<A>) d.poll();
            }
            if (key == null) {
                key = new a_2<>();
            }
            key.model = model;
            return key;
        }

        /**
         * Compares the model only, unlike Glide's ModelKey, which also compares width and height,
         * so here one entry serves every size.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && model.equals(((a_2<?>) o).model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}
