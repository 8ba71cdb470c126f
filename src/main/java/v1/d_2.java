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

public final class d_2 implements ModelLoader<Uri,InputStream> {
    public final Context a;

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        boolean isWithinAndroidMinThumbnailSize = true;
        // Same limit as c_2: at most 512x384, and no Integer.MIN_VALUE size.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            isWithinAndroidMinThumbnailSize = false;
        }

        if (isWithinAndroidMinThumbnailSize) {
            Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
            // Check for null first, because == -1 unboxes the Long and would throw on null. Any
            // value other than -1 declines.
            if (frameTimeMicros != null && frameTimeMicros == -1) {

                return new LoadData<>(new app.cache.ObjectKey(model), ThumbFetcher.buildVideoFetcher(this.a, model));
            }
        }
        return null;

    }

    @Override
    public boolean handles(Uri model) {
        // This is the exact complement of c_2: only URIs with a "video" segment.
        return MediaStoreUtil.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }

    public d_2(Context context) {
        // The application context is kept so the caller's context is not held.
        this.a = context.getApplicationContext();
    }

    public static final class a_2 implements ModelLoaderFactory<Uri, InputStream> {
        public final Context a;

        public a_2(Context context) {
            this.a = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new d_2(a);
        }

        @Override
        public void teardown() {
        }
    }
}
