package com.instabug.library.util;

import android.app.Activity;
import android.graphics.Bitmap;

import media.FileLocator;

/** Stand-in for the bug-report SDK's screenshot saver (the SDK is not served by a registry): saves the bitmap in the attachments directory. */
public final class b_2 implements Runnable {
    public final Activity activity;
    public final Bitmap bitmap;
    public final BitmapUtils.a_2 callback;

    public b_2(Activity activity, Bitmap bitmap, BitmapUtils.a_2 callback) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new a_2(bitmap, callback, FileLocator.getDirectory(activity), "screenshot_" + System.currentTimeMillis()).run();
    }
}
