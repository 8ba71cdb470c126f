package app.home.list;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadCallback;

/**
 * Both callbacks are empty, so load results and clears are ignored.
 */
public final class FallbackImageCallback implements ImageLoadCallback<Drawable> {
    @Override
    public void onResourceReady(Drawable model) {

    }

    @Override
    public void onLoadCleared() {

    }
}
