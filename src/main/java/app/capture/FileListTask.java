/*
 * A task that returns FileUtils.listFiles for its file when run; the shared INSTANCE is built
 * without a file, so its file stays null unless it is assigned.
 */
package app.capture;

import files.FileUtils;
import tasks.Task;

import java.io.File;

public final class FileListTask implements Task {
    public static final FileListTask INSTANCE = new FileListTask();
    public File file;

    public FileListTask() {
    }

    public FileListTask(File file) {
        this.file = file;
    }

    @Override
    public Object run() {
        return FileUtils.listFiles(file);
    }
}
