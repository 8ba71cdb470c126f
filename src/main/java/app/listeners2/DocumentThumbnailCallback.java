package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;
import com.almelor.onedios.activity.DocumentViewActivity;

/** Load callback of the label slot: success or failure hides its progress and shows the image view. */
public final class DocumentThumbnailCallback implements ImageLoadCallback<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentThumbnailCallback(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Drawable resource) {
        activity.labelProgress.setVisibility(View.GONE);
        activity.labelImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {
        activity.labelProgress.setVisibility(View.GONE);
        activity.labelImage.setVisibility(View.VISIBLE);
    }
}
