package app.screenshot;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import java.util.HashMap;

/** Stand-in for the bug-report SDK's PixelCopy listener (the SDK is not served by a registry): draws the dialogs over a finished copy and shows the hidden views again. */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final PixelCopyFunction function;
    public final Bitmap bitmap;
    public final HashMap hiddenViews;

    public PixelCopyCallback(PixelCopyFunction function, Bitmap bitmap, HashMap hiddenViews) {
        this.function = function;
        this.bitmap = bitmap;
        this.hiddenViews = hiddenViews;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        if (result == PixelCopy.SUCCESS) {
            RootViewCapture.drawRootViews(function.activity, bitmap);
        }
        function.activity.runOnUiThread(new VisibilityRestorer(hiddenViews));
    }
}
