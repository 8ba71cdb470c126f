package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

import app.image.ImageLoadCallback;

/**
 * Image-load callback for warrantyImage. Success and failure both hide progressBar1 and show the
 * image view, so the spinner never stays visible.
 */
public final class DocumentsUploadsProgressListener implements ImageLoadCallback<Drawable> {
    public final DocumentsUploadsNewActivity activity;

    public DocumentsUploadsProgressListener(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
    }
}
