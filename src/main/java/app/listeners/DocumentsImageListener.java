package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

/**
 * Image callback for the product picture on DocumentsUploadsNewActivity.
 */
public final class DocumentsImageListener implements ImageLoadCallback<Drawable> {

    public final DocumentsUploadsNewActivity activity;

    public DocumentsImageListener(DocumentsUploadsNewActivity documentsUploadsNewActivity) {
        activity = documentsUploadsNewActivity;
    }


    @Override
    public final void onSuccess(Drawable drawableResponse) {

        // Success and failure do the same thing, so the spinner is hidden and the image area shown
        // however the load ends.
        activity.progressBar3.setVisibility(View.GONE);
        activity.productImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {

        activity.progressBar3.setVisibility(View.GONE);
        activity.productImage.setVisibility(View.VISIBLE);
    }
}
