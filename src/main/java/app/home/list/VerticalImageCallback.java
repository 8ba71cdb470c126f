/*
 * Glide listener attached to each image request in VerticalTreeAdapter. Both callbacks return
 * false, so Glide handles the target itself.
 */
package app.home.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks are empty, so load results and failures are ignored.
 */
public final class VerticalImageCallback implements RequestListener<Drawable> {
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the image or the error drawable on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
