package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

import app.image.ImageLoadCallback;

/**
 * Image-load callback for otherImage3. Success and failure both hide progressBar6 and show the
 * image view, so the spinner never stays visible.
 */
public final class DocumentsUploadsErrorImageListener implements ImageLoadCallback<Drawable> {
    public final DocumentsUploadsNewActivity activity;

    public DocumentsUploadsErrorImageListener(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
    }
}
