package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

/** Stand-in for the bug-report SDK's icon capture (the SDK is not served by a registry): draws the icon into a bitmap for the callback. */
public final class c_2 implements Runnable {
    public final long startTime;
    public final Drawable icon;
    public final BitmapUtils.OnBitmapReady callback;

    public c_2(long startTime, Drawable icon, BitmapUtils.OnBitmapReady callback) {
        this.startTime = startTime;
        this.icon = icon;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            callback.onBitmapFailedToLoad();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(bitmap));
        Log.d("IBG-Core", "icon captured in " + (System.currentTimeMillis() - startTime) + " ms");
        callback.onBitmapReady(bitmap);
    }
}
