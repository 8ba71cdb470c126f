package com.instabug.library.util;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the bug-report SDK's bitmap saver (the SDK is not served by a registry): writes the bitmap as name.png in the directory and hands the file's uri, or the error, to the callback. */
public final class a_2 implements Runnable {
    public final Bitmap bitmap;
    public final BitmapUtils.a_2 callback;
    public final File directory;
    public final String name;

    public a_2(Bitmap bitmap, BitmapUtils.a_2 callback, File directory, String name) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.directory = directory;
        this.name = name;
    }

    @Override
    public final void run() {
        File file = new File(directory, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        callback.a(Uri.fromFile(file));
    }
}
