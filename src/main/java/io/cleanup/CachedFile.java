/*
 * Pairs a file with its age, the milliseconds from its last modification to now; a missing file
 * reads as modified at 0, so it looks oldest.
 */
package io.cleanup;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public class CachedFile {

    public final File file;

    public CachedFile(File file) {
        this.file = file;
    }

    public long getAgeMillis() {
        // For example, a file modified 5,000 ms ago returns about 5000.
        return TimeUtils.currentTimeMillis() - file.lastModified();
    }
}
