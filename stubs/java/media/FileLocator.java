package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.instabug.library.networkv2.NetworkManager;

/** Stand-in for the bug-report SDK's file helpers: its files live in one folder of the app's files. */
public final class FileLocator {
    public static File getDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        directory.mkdirs();
        return directory;
    }

    public static File locate(Context context) {
        return getDirectory(context);
    }

    public static File locate(Context context, String name) {
        return new File(getDirectory(context), name);
    }

    public static void copyTo(Context context, Uri uri, File target) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            NetworkManager.copy(source, out);
        }
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
    }

    /** Deletes the files the folder holds and keeps the folder. */
    public static void cleanDirectory(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) cleanDirectory(file);
            file.delete();
        }
    }
}
