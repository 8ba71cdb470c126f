package com.instabug.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;

import com.instabug.library.networkv2.NetworkManager;

/** Stand-in for the bug-report SDK's bitmap helpers (no registry serves the SDK). */
public final class BitmapUtils {
    /** Loads the image at the url off the main thread and hands it to the listener. */
    public static void e(Context context, String url, OnBitmapReady listener) {
        NetworkManager.EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap != null) {
                listener.onBitmapReady(bitmap);
            } else {
                listener.onBitmapFailedToLoad();
            }
        });
    }

    /** Where a saved bitmap went, or why it was not saved. */
    public interface a_2 {
        void a(Uri uri);

        void onError(Throwable error);
    }

    public interface OnBitmapReady {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }
}
