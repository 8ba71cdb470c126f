/*
 * Cleans up when a media projection stops. It releases the virtual display and re-registers the
 * capture service's image listener on the reader. It then removes itself from the projection.
 */
package screenshot2;

import android.annotation.SuppressLint;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

public final class ProjectionCallback extends MediaProjection.Callback {

    public final ImageReader reader;
    public final VirtualDisplay display;
    public final ScreenshotCaptureService service;
    public final MediaProjection projection;

    public ProjectionCallback(ScreenshotCaptureService screenshotCaptureService, VirtualDisplay virtualDisplay, ImageReader imageReader, MediaProjection mediaProjection) {
        this.service = screenshotCaptureService;
        this.display = virtualDisplay;
        this.reader = imageReader;
        this.projection = mediaProjection;
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void onStop() {
        super.onStop();
        // The display may be null, so it is released only when present.
        if (this.display != null) {
            this.display.release();
        }
        ScreenshotCaptureService.b imageListener = service.l;
        // A Handler created here runs image callbacks on the looper of the thread that calls
        // onStop.
        reader.setOnImageAvailableListener(imageListener, new Handler());
        // Unregistering last means every cleanup step has run before the callback detaches.
        this.projection.unregisterCallback(this);
    }
}
