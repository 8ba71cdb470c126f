/*
 * Glide model loader that turns MediaStore video URIs into a thumbnail stream, but only for small
 * requests. The nested Factory builds it and handles filters the URIs. buildLoadData then does one
 * of two things: it returns a load keyed on the URI alone, with ThumbFetcher's video fetcher, or
 * it returns null. Null happens when the size is too large or a specific frame was requested. The
 * application context kept at construction is the one every fetcher receives.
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
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public final class MediaStoreVideoThumbLoader implements ModelLoader<Uri,InputStream> {
    public final Context context;

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Starts true and is cleared by any out-of-range size, with inclusive bounds. For example,
        // 640x480 fails on width (640 > 512), 512x480 fails on height (480 > 384), and 512x384
        // passes.
        boolean isWithinAndroidMinThumbnailSize = true;
        // Same limit as MediaStoreImageThumbLoader: at most 512x384, and no Integer.MIN_VALUE size.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            isWithinAndroidMinThumbnailSize = false;
        }

        if (isWithinAndroidMinThumbnailSize) {
            Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
            // Check for null first, because == -1 unboxes the Long and would throw on null. Any
            // value other than -1 declines.
            if (frameTimeMicros != null && frameTimeMicros == -1) {

                // The key depends only on the URI, so two small requests for the same video share
                // it whatever their sizes.
                return new LoadData<>(new app.cache.ObjectKey(model), ThumbFetcher.buildVideoFetcher(this.context, model));
            }
        }
        // Null leaves the request to other loaders, even though handles already accepted this URI.
        return null;

    }

    @Override
    public boolean handles(Uri model) {
        // This is the exact complement of MediaStoreImageThumbLoader: only URIs with a "video" segment.
        return MediaStoreUtil.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }

    public MediaStoreVideoThumbLoader(Context context) {
        // The application context is kept so the caller's context is not held.
        this.context = context.getApplicationContext();
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoThumbLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
