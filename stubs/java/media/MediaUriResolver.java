package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/** Stand-in for the bug-report SDK's attachment uris: copies a file into the SDK's folder and checks sizes. */
public final class MediaUriResolver {
    public static File getDirectory(Context context, String name) {
        File directory = new File(FileLocator.getDirectory(context), name);
        directory.mkdirs();
        return directory;
    }

    /** A copy of the file in the SDK's attachments folder, under the given name or its own; null when it cannot be read. */
    public static Uri resolve(Context context, Uri uri, String name) {
        if (context == null || uri == null) return null;
        String fileName = name != null ? name : uri.getLastPathSegment();
        File target = new File(getDirectory(context, "attachments"), fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName);
        try {
            FileLocator.copyTo(context, uri, target);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(target);
    }

    public static Uri createUri(Context context, Uri uri, String name) {
        return resolve(context, uri, name);
    }

    /** Whether the file is over the limit, in megabytes; an unknown size is not. */
    public static boolean isTooLarge(Uri uri, double limitInMegabytes) {
        return size(uri) > limitInMegabytes * 1024 * 1024;
    }

    public static boolean isWithinLimit(Uri uri, double limitInMegabytes) {
        return !isTooLarge(uri, limitInMegabytes);
    }

    public static long size(Uri uri) {
        if (uri == null) return 0;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).length();
        }
        return 0;
    }
}
