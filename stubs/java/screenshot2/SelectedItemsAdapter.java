package screenshot2;

import android.app.Activity;
import android.graphics.Bitmap;

import app.screenshot.HideIgnoredViewsFunction;
import app.screenshot.PixelCopyFunction;
import app.screenshot.ScreenCapturer;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

/** Stand-in for the bug-report SDK's screenshot provider (the SDK is not served by a registry): runs the capture chain of app.screenshot (a bitmap of the screen's size, views to ignore hidden, PixelCopy of the window) and hands the result to the listener. */
public final class SelectedItemsAdapter {
    private SelectedItemsAdapter() {
    }

    public static void captureScreenshot(Activity activity, final CaptureListener listener) {
        Single.create(new ScreenCapturer(activity))
                .map(new HideIgnoredViewsFunction(activity, new int[0]))
                .map(new PixelCopyFunction(activity))
                .subscribe(new BiConsumer<Object, Throwable>() {
                    @Override
                    public void accept(Object bitmap, Throwable error) {
                        if (error != null) {
                            listener.onCaptureError(error);
                        } else {
                            listener.onCaptured((Bitmap) bitmap);
                        }
                    }
                });
    }

    public interface CaptureListener {
        void onCaptured(Bitmap bitmap);

        void onCaptureError(Throwable error);
    }
}
