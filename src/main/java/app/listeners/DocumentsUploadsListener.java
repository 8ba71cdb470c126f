/*
 * Follows the same pattern for otherImage1 and progressBar4. Either outcome hides the spinner and
 * makes the image view visible, so the view is shown even when the load fails, with any error
 * drawable the request set.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image callback for the first other picture on DocumentsUploadsNewActivity.
 */
public final class DocumentsUploadsListener implements RequestListener<Drawable> {

        public final DocumentsUploadsNewActivity activity;

        public DocumentsUploadsListener(DocumentsUploadsNewActivity documentsUploadsNewActivity) {
           activity = documentsUploadsNewActivity;
        }

    @Override
    public final boolean onResourceReady(Drawable drawableResponse, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        activity.progressBar4.setVisibility(View.GONE);
        activity.otherImage1.setVisibility(View.VISIBLE);
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        activity.progressBar4.setVisibility(View.GONE);
        activity.otherImage1.setVisibility(View.VISIBLE);
        // False lets Glide run the target's failure handling, so a configured error drawable
        // appears in the now-visible view.
        return false;
    }
}
