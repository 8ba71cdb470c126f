package be;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/** Shrunk name of Glide's MediaStoreUtil: c(uri) = isMediaStoreUri. */
public final class a_2 {
    private a_2() {
    }

    public static boolean c(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
