package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Stand-in for the bug-report SDK's image file loader the shrinker renamed (not served by a
 * registry): execute(path) reads the image file off the main thread into the view; when it can't be
 * read the view shows the placeholder resource (0 = none).
 */
public class g_2 extends AsyncTask<String, Void, Bitmap> {
    public final ImageView imageView;
    public final int placeholderResId;

    public g_2(ImageView imageView, int placeholderResId) {
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        return BitmapFactory.decodeFile(paths[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
    }
}
