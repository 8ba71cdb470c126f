/*
 * Supplies Volley's disk cache directory as a subfolder named volley under the app cache
 * directory, built on the first get call.
 */
package app.http;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public final class CacheDirectoryProvider implements DiskBasedCache.FileSupplier {

    public final Context context;
    public File cacheDir;

    public CacheDirectoryProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public final File get() {
        // Later calls return the same File object without touching the context again.
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
