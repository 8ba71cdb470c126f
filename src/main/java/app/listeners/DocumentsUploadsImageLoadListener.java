package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

import app.image.ImageLoadCallback;

/**
 * Image-load callback for otherImage2. Success and failure both hide progressBar5 and show the
 * image view, so the spinner never stays visible.
 */
public final class DocumentsUploadsImageLoadListener implements ImageLoadCallback<Drawable> {
    public final DocumentsUploadsNewActivity activity;

    public DocumentsUploadsImageLoadListener(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        activity.progressBar5.setVisibility(View.GONE);
        activity.otherImage2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
        activity.progressBar5.setVisibility(View.GONE);
        activity.otherImage2.setVisibility(View.VISIBLE);
    }
}
