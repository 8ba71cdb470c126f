package app.imageload;

import android.content.ContentResolver;

import app.database.DatabaseManager;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import r1.b_2;

/**
 * Plain holder. The constructor stores each argument as passed, so the parsers list is shared with
 * the caller rather than copied.
 */
public final class ImageSourceHolder {

    static {
        new DatabaseManager();
    }

    public final CacheKey sourceKey;
    public final b_2 bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageSourceHolder(List<ImageHeaderParser> parsers, CacheKey sourceKey, b_2 bitmapPool, ContentResolver contentResolver) {
        this.sourceKey = sourceKey;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
