package com.instabug.library.screenshot;

import android.app.Service;
import android.content.Intent;
import android.media.Image;
import android.media.ImageReader;
import android.os.IBinder;

/** Stand-in for the bug-report SDK's screen-projection service (the SDK is not served by a registry; screen projection is a device host): only its image listener is used. */
public class ScreenshotCaptureService extends Service {
    public final b l = new b();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Drops the frames that still arrive once the projection stopped. */
    public static final class b implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireLatestImage();
            if (image != null) {
                image.close();
            }
        }
    }
}
