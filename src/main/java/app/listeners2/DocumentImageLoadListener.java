/*
 * Glide listener tied to DocumentViewActivity's warrantyProgress and warrantyImage views. Both
 * outcomes swap the same two views and return false, so Glide still applies the loaded image or
 * its error handling to the target itself.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.DocumentViewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/*
 * Hides the progress and shows the image view whether loading succeeded or failed.
 */
public final class DocumentImageLoadListener
        implements RequestListener<Drawable> {

    public final DocumentViewActivity activity;

    public DocumentImageLoadListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        DocumentViewActivity activity = this.activity;
        activity.warrantyProgress.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide continue with its usual failure handling, such as setting an
        // error drawable if the request has one.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        DocumentViewActivity activity = this.activity;
        activity.warrantyProgress.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
        // false means the listener did not consume the resource, so Glide sets the drawable on the
        // target itself.
        return false;
    }
}
