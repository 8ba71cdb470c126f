/*
 * RxJava step that takes the Pair from HideIgnoredViewsFunction, asks PixelCopy to copy the
 * activity window into its bitmap and returns that bitmap at once. The copy result, along with the
 * view map, arrives later in PixelCopyCallback on the "PixelCopy" handler thread.
 */
package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Pair;
import android.view.PixelCopy;
import io.reactivex.functions.Function;

import java.util.HashMap;

import valralin.ErrorLogger;

public final class PixelCopyFunction implements Function {
    public final Activity activity;

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Bitmap bitmap = (Bitmap) pair.first;
        HashMap hashMap = (HashMap) pair.second;
        try {
            // PixelCopy.request is asynchronous, so the returned bitmap may not hold the pixels
            // yet. Errors raised by the request itself are only reported, and the bitmap is still
            // returned.
            PixelCopy.request(this.activity.getWindow(), bitmap, new PixelCopyCallback(this, bitmap, hashMap), (Handler) PixelCopyThreads.handlerLazy.getValue());
        } catch (OutOfMemoryError | Exception e) {
            String str = "";
            if (e.getMessage() != null) {
                str = "Something went wrong while capturing ";
            }
            ErrorLogger.report(str, e);
        }
        return bitmap;
    }

    public PixelCopyFunction(Activity activity) {
        this.activity = activity;
    }
}
