/*
 * Glide callback for the product image on the documents upload screen. On success or on failure it
 * hides progressBar3 and shows productImage, so the spinner does not stay up after a failed load.
 * Both methods return false, which lets Glide go on to put the image or the error drawable on the
 * target.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DocumentsImageListener implements RequestListener<Drawable> {

    public final DocumentsUploadsNewActivity activity;

    public DocumentsImageListener(DocumentsUploadsNewActivity documentsUploadsNewActivity) {
        activity = documentsUploadsNewActivity;
    }


    @Override
    public final boolean onResourceReady(Drawable drawableResponse, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        activity.progressBar3.setVisibility(View.GONE);
        activity.productImage.setVisibility(View.VISIBLE);
        // Returning false leaves delivery of the resource to the target as normal.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        activity.progressBar3.setVisibility(View.GONE);
        activity.productImage.setVisibility(View.VISIBLE);
        // False here lets the target run its own failure handling, showing any error drawable the
        // request set.
        return false;
    }
}
