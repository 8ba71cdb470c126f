/*
 * Forwards the result of an initial screenshot capture to a listener. A captured URI goes to
 * onCaptured, while an error is logged under IBG-Core and then reported through onFailure.
 */
package screenshot;

import android.net.Uri;

import com.instabug.library.util.BitmapUtils;

import valralin.ErrorLogger;

public final class ScreenshotCallback implements BitmapUtils.a_2 {
    public final InitialScreenshotHelper.Callback listener;

    public ScreenshotCallback(InitialScreenshotHelper.Callback callback) {
        this.listener = callback;
    }

    @Override
    public void onError(Throwable error) {
        ErrorLogger.logError(error, new StringBuilder("initial screenshot capturing got error: "), "IBG-Core");
        this.listener.onFailure();
    }

    @Override
    public void a(Uri uri) {
        this.listener.onCaptured(uri);
    }
}
