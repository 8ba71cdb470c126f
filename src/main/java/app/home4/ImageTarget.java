package app.home4;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadCallback;

/**
 * Both callbacks ignore their input; a non-Drawable resource makes the cast throw.
 */
public final class ImageTarget implements ImageLoadCallback<Drawable> {

    @Override
    public final void onResourceReady(Drawable resource) {
        Drawable drawable = resource;
    }

    @Override
    public final void onLoadCleared() {
    }
}
