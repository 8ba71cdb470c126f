/*
 * Replaces Glide's loader for GlideUrl models with one that first rewrites the URL through
 * ServerUrlRewriter and then hands the fetch to Glide's stock HTTP loader. Glide finds the module
 * through its annotation, and the factory gives every loader it builds the same rewriter. The
 * loader claims every GlideUrl, so no URL skips the rewrite.
 */
package app.http;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * Glide fetches every http(s) image from the server named by the server_url setting, as the request
 * queue does (ServerUrlRewriter).
 */
@GlideModule
public final class ServerUrlGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops the default GlideUrl loaders, so this factory is the only path from a
        // GlideUrl to a stream.
        registry.replace(GlideUrl.class, InputStream.class, new LoaderFactory(new ServerUrlRewriter(context)));
    }

    /** Glide's http loader, given the rewritten URL. */
    static final class Loader implements ModelLoader<GlideUrl, InputStream> {
        private final ServerUrlRewriter rewriter;
        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        Loader(ServerUrlRewriter rewriter) {
            this.rewriter = rewriter;
        }

        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
            // The string form is rewritten and wrapped in a new GlideUrl before the stock loader
            // builds the fetch.
            return http.buildLoadData(new GlideUrl(rewriter.rewriteUrl(url.toStringUrl())), width, height, options);
        }

        @Override
        public boolean handles(GlideUrl url) {
            // Claims every model and leaves scheme checks to the rewriter, which returns URLs
            // without "://" unchanged.
            return true;
        }
    }

    static final class LoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final ServerUrlRewriter rewriter;

        LoaderFactory(ServerUrlRewriter rewriter) {
            this.rewriter = rewriter;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new Loader(rewriter);
        }

        /**
         * Nothing to release, since the factory holds only the rewriter.
         */
        @Override
        public void teardown() {
        }
    }
}
