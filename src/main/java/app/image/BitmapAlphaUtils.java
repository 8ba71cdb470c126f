/*
 * Decodes a drawable resource and returns a mutable ARGB_8888 copy in which every non-transparent
 * pixel takes the start colour, with an alpha scaled by the pixel's own alpha.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

public final class BitmapAlphaUtils {

    public static Bitmap loadTransparentBitmap(int bitmapResId, Context context) {
        Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), bitmapResId);
        // With startColor 0, every component is 0, so a pixel with alpha 200 becomes alpha 0 × 200
        // / 256 = 0; pixels with alpha 0 are left untouched.
        int startColor = 0x00000000;
        int startAlpha = Color.alpha(startColor);
        int startRed = Color.red(startColor);
        int startGreen = Color.green(startColor);
        int startBlue = Color.blue(startColor);

        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();
        int n = width * height;

        int[] pixels = new int[n];
        // The stride equals the width, so rows are packed without gaps into the n-element array.
        myBitmap.getPixels(pixels, 0, myBitmap.getWidth(), 0, 0, myBitmap.getWidth(), myBitmap.getHeight());

        for (int i = 0; i < n; i++) {
            int currentAlpha = Color.alpha(pixels[i]);

            // if the pixel is transparent, then do not change color
            if (currentAlpha != 0) {
                pixels[i] = Color.argb((int) (startAlpha * currentAlpha / 256f), startRed, startGreen, startBlue);
            }
        }

        // A decoded resource bitmap may be immutable, so the pixels are written into a mutable
        // copy.
        Bitmap mutableBitmap = myBitmap.copy(Bitmap.Config.ARGB_8888, true);
        mutableBitmap.setPixels(pixels, 0, myBitmap.getWidth(), 0, 0, myBitmap.getWidth(), myBitmap.getHeight());

        return mutableBitmap;
    }
}
