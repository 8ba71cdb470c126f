package app.adapter.productcard;

import android.graphics.drawable.Drawable;

import app.image.ImageLoadCallback;

/**
 * No-op image callback: both the ready and cleared events are ignored.
 */
public final class EmptyDrawableTarget implements ImageLoadCallback<Drawable> {
    @Override public void onResourceReady(Drawable resource) {

    }

    @Override public void onLoadCleared() {

    }
}
