package app.home2;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadCallback;

/**
 * Both callbacks are empty, so loaded or cleared images cause no side effect here.
 */
public final class DrawableLoadListener implements ImageLoadCallback<Drawable> {

    @Override
    public void onResourceReady(Drawable resource) {
    }

    @Override
    public void onLoadCleared() {}
}
