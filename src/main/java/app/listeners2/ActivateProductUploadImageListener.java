/*
 * Glide listener for one image on the document upload screen: whether the load succeeds or fails,
 * it hides progressBar6 and shows otherImage3, so the spinner does not stay up after either
 * outcome.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the progress bar and shows the image once loading finishes.
 */
public final class ActivateProductUploadImageListener implements RequestListener<Drawable> {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductUploadImageListener(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
        // Returning false lets Glide continue its default handling, so an error drawable set on
        // the request can still be shown in the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
        // False lets Glide deliver the drawable to the target as usual; true would mean this
        // listener had set the image itself.
        return false;
    }
}
