package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;
import com.almelor.onedios.activity.DocumentViewActivity;

/*
 * Hides the progress and shows the image view whether loading succeeded or failed.
 */
public final class DocumentImageLoadListener
        implements ImageLoadCallback<Drawable> {

    public final DocumentViewActivity activity;

    public DocumentImageLoadListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the image view is still revealed so the progress indicator does not stay visible.
     */
    @Override
    public final void onFailed() {
        DocumentViewActivity activity = this.activity;
        activity.warrantyProgress.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoaded(Drawable resource) {
        // The loaded drawable is not applied here; only the visibility of the two views changes.
        Drawable drawable = resource;
        DocumentViewActivity activity = this.activity;
        activity.warrantyProgress.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
    }
}
