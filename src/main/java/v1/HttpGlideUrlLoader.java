/*
 * Glide loader that fetches any GlideUrl as an InputStream through HttpUrlFetcher. Before building
 * the load, it passes the model through modelCache, which every loader from one Factory shares,
 * and uses the model the lookup returns when there is one. The fetch timeout comes from the
 * TIMEOUT option.
 */
package v1;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayDeque;

import u1.m_2;

public final class HttpGlideUrlLoader implements ModelLoader<GlideUrl,InputStream> {

    /**
     * A memory option with a default of 2500, which applies whenever the options don't set it.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    /**
     * May be null, in which case buildLoadData skips the cache step.
     */
    public final m_2<GlideUrl,GlideUrl> modelCache;

    public HttpGlideUrlLoader(m_2<GlideUrl,GlideUrl> urlCache) {
        this.modelCache = urlCache;
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Every GlideUrl is accepted; there is no scheme check here.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl urlModel, int width, int height, Options options) {

        if (modelCache != null) {
            // This key goes back into the shared deque after the lookup, so the store below builds
            // a fresh key.
            m_2.a_2 cacheKey = m_2.a_2.a(urlModel);
            GlideUrl ky = modelCache.a.a(cacheKey);
            ArrayDeque arrayDeque = m_2.a_2.d;
            // The deque is static and shared, and ArrayDeque is not thread-safe, hence the lock.
            synchronized (arrayDeque) {
                arrayDeque.offer(cacheKey);
            }
            if (ky == null) {
                modelCache.a.d(m_2.a_2.a(urlModel), urlModel);
            }else {
                // A stored equal model replaces the argument, so the load uses the cached
                // instance.
                urlModel = ky;
            }
        }
        int timeoutInMillis = options.get(TIMEOUT);
        // The source key and the fetcher both use urlModel, which may by now be the cached
        // instance.
        return new LoadData<>(urlModel, new HttpUrlFetcher(urlModel, timeoutInMillis));
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Every loader this factory builds shares this one model cache.
         */
        public final m_2<GlideUrl,GlideUrl> modelCache = new m_2<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }

        /**
         * Nothing to release: the cache belongs to this factory and lives as long as the factory
         * does.
         */
        @Override
        public void teardown() {
        }
    }
}
