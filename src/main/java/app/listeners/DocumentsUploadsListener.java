package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

/**
 * Image callback for the invoice picture on DocumentsUploadsNewActivity.
 */
public final class DocumentsUploadsListener implements ImageLoadCallback<Drawable> {

        public final DocumentsUploadsNewActivity activity;

        public DocumentsUploadsListener(DocumentsUploadsNewActivity documentsUploadsNewActivity) {
           activity = documentsUploadsNewActivity;
        }

    @Override
    public final void onSuccess(Drawable drawableResponse) {

        // Success and failure act alike, so progressBar4 never stays visible once loading ends.
        activity.progressBar4.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {

        activity.progressBar4.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }
}
