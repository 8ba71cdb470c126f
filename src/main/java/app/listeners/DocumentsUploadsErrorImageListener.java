/*
 * Glide request listener for one image on the document upload screen. When the load succeeds and
 * when it fails, it hides progressBar6 and shows otherImage3.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DocumentsUploadsErrorImageListener implements RequestListener<Drawable> {
    public final DocumentsUploadsNewActivity activity;

    public DocumentsUploadsErrorImageListener(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to set the drawable on its target; returning true would
        // mean this listener had handled the result itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
        // The same swap runs on failure, so otherImage3 becomes visible even with no loaded image.
        // Returning false still lets Glide apply any error drawable.
        return false;
    }
}
