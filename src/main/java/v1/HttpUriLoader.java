/*
 * Glide loader for http and https Uris. handles filters by scheme, and buildLoadData wraps the Uri
 * in a GlideUrl and passes it to the GlideUrl loader that MultiModelLoaderFactory supplied, which
 * does the actual fetch.
 */
package v1;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader<Uri,InputStream> {

    /**
     * Lookup is case-sensitive: "HTTP" is rejected, and a Uri with no scheme yields null, which is
     * never contained.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    /**
     * Whatever GlideUrl loader the factory obtained; this class adds no fetching of its own.
     */
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl,InputStream> glideUrlLoader) {
        this.urlLoader = glideUrlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // The whole Uri string is wrapped and handed on with unchanged size and options.
        return this.urlLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // For example, a Uri with scheme https passes, and one with scheme content or file fails.
        String scheme = model.getScheme();
        return SCHEMES.contains(scheme);
    }

    public static final class Factory implements ModelLoaderFactory<Uri,InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate loader is fetched once, when this factory builds the loader.
            return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * The factory holds nothing, so there is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
