package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

/**
 * Both callbacks end the same way: the progress bar is hidden and the invoice image shown. The
 * delivered drawable is not used.
 */
public final class DocumentsUploadImageCallback implements g2.d_2<Drawable> {
    public final DocumentsUploadsNewActivity activity;

    @Override
    public final void a(Drawable resource) {
        Drawable drawable = resource;
        DocumentsUploadsNewActivity activity = this.activity;
        activity.progressBar2.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }

    public DocumentsUploadImageCallback(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        DocumentsUploadsNewActivity activity = this.activity;
        activity.progressBar2.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }
}
