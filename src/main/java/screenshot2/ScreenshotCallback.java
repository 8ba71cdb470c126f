/*
 * Passes a capture result to a ScreenshotListener. A captured bitmap is handed to a save task, and
 * the Uri it produces goes to onSuccess. A capture error triggers onFailure and is logged. The
 * listener may be null, and then results are only logged or dropped.
 */
package screenshot2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.library.util.BitmapUtils;

import valralin.ErrorLogger;

import executor.ExecutorHelper;

public final class ScreenshotCallback implements SelectedItemsAdapter.CaptureListener {

    public final Activity activity;
    public final ScreenshotButton.ScreenshotListener listener;

    @Override
    public final void onCaptureError(Throwable throwable) {
        ScreenshotButton.ScreenshotListener screenshotListener = this.listener;
        if (screenshotListener != null) {
            screenshotListener.onFailure();
        }
        // The listener is told first, then the error is logged under the "IBG-Core" tag.
        ErrorLogger.logError(throwable, new StringBuilder("Error while capturing screenshot"), "IBG-Core");
    }

    @Override
    public final void onCaptured(Bitmap bitmap) {
        BitmapUtils.a_2 saveCallback = new BitmapUtils.a_2() {
            @Override
            public final void onError(Throwable throwable) {
                // A save failure is only logged; the listener gets neither onSuccess nor
                // onFailure.
                ErrorLogger.logError(throwable, new StringBuilder("Error while saving screenshot"), "IBG-Core");
            }

            @Override
            public final void a(Uri uri) {
                ScreenshotButton.ScreenshotListener screenshotListener = ScreenshotCallback.this.listener;
                if (screenshotListener != null) {
                    screenshotListener.onSuccess(uri);
                }
            }
        };
        Activity activity = this.activity;
        // The save task gets the activity, the bitmap and the callback, and ExecutorHelper runs
        // it.
        ExecutorHelper.execute(new com.instabug.library.util.b_2(activity, bitmap, saveCallback));
    }

    public ScreenshotCallback(Activity activity, ScreenshotButton.ScreenshotListener screenshotListener) {
        this.activity = activity;
        this.listener = screenshotListener;
    }
}
