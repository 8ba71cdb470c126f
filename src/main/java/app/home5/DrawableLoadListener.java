/*
 * Glide request listener that observes drawable loads without acting on them.
 */
package app.home5;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks are empty.
 */
public final class DrawableLoadListener implements RequestListener<Drawable> {
    @Override
    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = o;
        // Returning false leaves Glide to set the drawable on the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to show its error or placeholder drawable.
        return false;
    }
}
