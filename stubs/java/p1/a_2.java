package p1;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.imageload.CacheKey;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

/**
 * Shrunk name of Glide's ThumbFetcher: d(context, uri, query) builds Glide's own fetcher for the
 * query's kind, a_3 = the image thumbnail query, b_2 = the video one.
 */
public final class a_2 {
    private a_2() {
    }

    public static ThumbFetcher d(Context context, Uri uri, CacheKey query) {
        return query instanceof b_2 ? ThumbFetcher.buildVideoFetcher(context, uri) : ThumbFetcher.buildImageFetcher(context, uri);
    }

    public static final class a_3 implements CacheKey {
        public final ContentResolver a;

        public a_3(ContentResolver contentResolver) {
            this.a = contentResolver;
        }
    }

    public static final class b_2 implements CacheKey {
        public final ContentResolver a;

        public b_2(ContentResolver contentResolver) {
            this.a = contentResolver;
        }
    }
}
