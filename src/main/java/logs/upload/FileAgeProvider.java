/*
 * Cached file whose age is measured from the timestamp the cache records for it, falling back to
 * the inherited age when no timestamp is found.
 */
package logs.upload;

import com.instabug.library.util.TimeUtils;

import io.cleanup.CachedFile;

import cache.CacheUtils;

import java.io.File;

public final class FileAgeProvider extends CachedFile {

    public FileAgeProvider(File file) {
        super(file);
    }

    @Override
    public final long getAgeMillis() {
        final long createdAt = CacheUtils.getTimestamp(file);
        // -1 means no timestamp; otherwise, for example, created at 1000 with a clock of 4000
        // gives an age of 3000 ms.
        if (createdAt == -1) {
            return super.getAgeMillis();
        } else {
            return TimeUtils.currentTimeMillis() - createdAt;
        }
    }
}
