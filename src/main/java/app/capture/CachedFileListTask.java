/*
 * A task that, when run, returns FileUtils.listFiles for one fixed file or directory, so the
 * listing can be run on an executor.
 */
package app.capture;

import files.FileUtils;
import tasks.Task;

import java.io.File;

public final class CachedFileListTask implements Task {
    public final File file;

    public CachedFileListTask(File file) {
        this.file = file;
    }

    @Override // Interface method
    public final Object run() {
        return FileUtils.listFiles(this.file);
    }
}
