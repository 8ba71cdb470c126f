/*
 * Glide listener for DocumentsUploadsNewActivity's invoice image: on success and on failure alike
 * it hides progressBar2 and shows invoiceImage, so the spinner is cleared on either outcome.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DocumentsUploadImageCallback implements RequestListener<Drawable> {
    public final DocumentsUploadsNewActivity activity;

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        DocumentsUploadsNewActivity activity = this.activity;
        activity.progressBar2.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on and put the drawable into the target itself.
        return false;
    }

    public DocumentsUploadImageCallback(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        DocumentsUploadsNewActivity activity = this.activity;
        activity.progressBar2.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
        // Returning false leaves Glide to run its usual failure handling, such as showing an error
        // drawable if the request set one.
        return false;
    }
}
