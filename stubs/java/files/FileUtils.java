package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

import com.instabug.library.networkv2.NetworkManager;

/** Stand-in for the bug-report SDK's file helpers. */
public final class FileUtils {
    /** The files of a folder, none when it has none. */
    public static List<File> listFiles(File directory) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = directory == null ? null : directory.listFiles();
        if (listed != null) {
            for (File file : listed) {
                if (file.isFile()) files.add(file);
            }
        }
        return files;
    }

    public static void writeToZip(File file, ZipOutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            NetworkManager.copy(in, out);
        }
    }
}
