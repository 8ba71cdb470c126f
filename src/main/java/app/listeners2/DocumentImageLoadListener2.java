/*
 * Glide request listener for the third extra document image on the document view screen. Both
 * success and failure hide other3Progress and show other3Image, so the spinner is removed whatever
 * the outcome.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.DocumentViewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DocumentImageLoadListener2 implements RequestListener<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentImageLoadListener2(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.other3Progress.setVisibility(View.GONE);
        activity.other3Image.setVisibility(View.VISIBLE);
        // Returning false leaves Glide to place the drawable on its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.other3Progress.setVisibility(View.GONE);
        activity.other3Image.setVisibility(View.VISIBLE);
        // Returning false lets Glide carry on with its own failure handling.
        return false;
    }
}
