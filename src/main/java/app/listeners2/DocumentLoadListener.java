package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;
import com.almelor.onedios.activity.DocumentViewActivity;

/** Load callback of the invoice slot: success or failure hides its progress and shows the image view. */
public final class DocumentLoadListener implements ImageLoadCallback<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentLoadListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Drawable resource) {
        activity.invoiceProgress.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {
        activity.invoiceProgress.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }
}
