/*
 * An immutable holder for the inputs an image source needs: the header parser list, a CacheKey, a
 * byte array pool and a ContentResolver, each assigned once in the constructor.
 */
package app.imageload;

import android.content.ContentResolver;

import app.database.DatabaseManager;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ImageSourceHolder {

    static {
        // Runs once, when the class is first loaded and before any constructor call. The created
        // DatabaseManager is not kept.
        new DatabaseManager();
    }

    public final CacheKey sourceKey;
    public final ArrayPool byteArrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageSourceHolder(List<ImageHeaderParser> parsers, CacheKey sourceKey, ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.sourceKey = sourceKey;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
