package app.screenshot;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import logging.SdkLog;

public final class ScreenCapturer implements SingleOnSubscribe<Bitmap> {
    public final Activity activity;

    /**
     * Delivers the new bitmap through onSuccess, or delivers the caught error through onError.
     */
    @Override
    public final void subscribe(SingleEmitter<Bitmap> onResult) {
        int width;
        int height;
        Activity currentActivity = this.activity;

        // If any display information is missing, the size stays 0 x 0. createBitmap then throws
        // IllegalArgumentException, which is reported through onError.
        if (currentActivity == null || currentActivity.getWindowManager().getDefaultDisplay() == null || currentActivity.getResources() == null || currentActivity.getResources().getDisplayMetrics() == null) {
            width = 0;
            height = 0;
        } else {
            Display defaultDisplay = currentActivity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            if (defaultDisplay != null) {
                // getRealSize gives the full display size, including areas
                // such as the navigation bar.
                defaultDisplay.getRealSize(point);
            }
            width = point.x;
            height = point.y;
        }
        // Four bytes per pixel. For example, 1080 x 2400 needs 10,368,000 bytes. The product is
        // computed in int before it is widened to long.
        long requiredBytes = width * height * 4;

        try {
            ActivityManager activityManager = (ActivityManager) currentActivity.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Use a smaller pixel format when memory is short
            onResult.onSuccess(Bitmap.createBitmap(width, height, requiredBytes < memoryInfo.availMem ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565));
        } catch (IllegalArgumentException | NullPointerException | OutOfMemoryError e) {
            SdkLog.logError("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
            onResult.onError(e);
        }
    }

    public ScreenCapturer(Activity activity) {
        this.activity = activity;
    }
}
