package media;

import java.io.File;

/** Stand-in for the bug-report SDK's file deleter (the SDK is not served by a registry): deletes the file at its path when run. */
public final class FileDeleter implements Runnable {
    public final String path;

    public FileDeleter(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
    }
}
