package inspection;

import android.content.Context;

import files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/** Stand-in for the bug-report SDK's view-inspection cache (the SDK is not served by a registry): a folder of the app's cache for the hierarchy images. */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static File getCacheDirectory(Context context) {
        File directory = new File(context.getCacheDir(), "view-hierarchy-images");
        directory.mkdirs();
        return directory;
    }

    public static void writeFileToZip(File file, ZipOutputStream zip) throws IOException {
        FileUtils.writeToZip(file, zip);
    }
}
