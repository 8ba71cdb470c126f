package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for the bug-report SDK's file helpers (the SDK is not served by a registry). */
public final class FileUtils {
    private FileUtils() {
    }

    /** The files of the directory; empty when it is missing. */
    public static ArrayList<File> listFiles(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static void writeToZip(File file, OutputStream zip) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zip.write(buffer, 0, read);
            }
        }
    }
}
