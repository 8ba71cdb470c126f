package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;
import com.almelor.onedios.activity.DocumentViewActivity;

/**
 * Load callback for the other2 image. Success and failure both hide the progress view and show the
 * image view, so the spinner never stays visible.
 */
public final class DocumentViewPreviewListener implements ImageLoadCallback<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentViewPreviewListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable o) {
        Drawable result = o;
        final DocumentViewActivity activity1 = activity;
        activity1.other2Progress.setVisibility(View.GONE);
        activity1.other2Image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        final DocumentViewActivity activity1 = activity;
        activity1.other2Progress.setVisibility(View.GONE);
        activity1.other2Image.setVisibility(View.VISIBLE);
    }
}
