/*
 * Glide model loader for java.net.URL that loads nothing itself. Each URL is wrapped in a GlideUrl
 * and passed to the GlideUrl-to-InputStream loader that StreamFactory takes from the registry.
 * Whatever that delegate returns, null included, is this loader's result.
 */
package v1;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ModelLoader<URL, InputStream> {

    /**
     * Set once when StreamFactory builds this loader; every request goes through it.
     */
    public final ModelLoader<GlideUrl, InputStream> glideUrlLoader;

    @Override
    public boolean handles(URL url) {
        // Every URL is accepted.
        return true;
    }

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.glideUrlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // The URL is wrapped and passed on with the same size and options.
        return this.glideUrlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }


    public static final class StreamFactory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is fetched once, when this factory builds the loader.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
