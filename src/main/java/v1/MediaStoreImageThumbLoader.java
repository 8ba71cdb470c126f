/*
 * Glide loader for MediaStore image Uris that serves thumbnails only for small requests. handles
 * accepts media store Uris whose path has no "video" segment. buildLoadData returns a
 * ThumbFetcher-backed load keyed by the Uri when the requested size fits 512x384, and otherwise
 * returns nothing.
 */
package v1;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class MediaStoreImageThumbLoader implements ModelLoader<Uri,InputStream> {
    /**
     * The application context, taken in the constructor and passed to the thumbnail fetcher.
     */
    public final Context context;

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Integer.MIN_VALUE in either dimension fails, and so does anything over 512x384. For
        // example, 512x384 passes and 513x100 fails.
        boolean isWithinAndroidMinThumbnailSize = (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384);
        LoadData loadData;
        // Integer.MIN_VALUE is Glide's value for original size, so such requests never get a
        // thumbnail here.
        if (isWithinAndroidMinThumbnailSize) {
            // The Uri, wrapped in ObjectKey, becomes the load's source key.
            loadData = new LoadData<>(new app.cache.ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.context, uri));
        }else {
            // Null means this loader declines the request.
            loadData = null;
        }
        return loadData;
    }

    @Override
    public boolean handles(Uri uri) {
        // A path segment must equal "video" exactly; such URIs are left to MediaStoreVideoThumbLoader.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public MediaStoreImageThumbLoader(Context context) {
        // The application context is kept so the caller's context is not held.
        this.context = context.getApplicationContext();
    }

    public static final class Factory implements ModelLoaderFactory<Uri,InputStream> {

        /**
         * Stored as given; the loader converts it to the application context.
         */
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageThumbLoader(context);
        }

        /**
         * Nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
