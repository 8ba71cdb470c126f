package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.image.ImageLoadCallback;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;

/**
 * Ends the invoice image load. Both callbacks hide progressBar2 and show invoiceImage, so the
 * spinner is cleared after either outcome.
 */
public final class DrawableLoadListener implements ImageLoadCallback<Drawable> {
   public final ActivateProductUploadDocuments documentsActivity;

   @Override
   public final void onSuccess(Drawable result) {
      Drawable drawable = result;
      this.documentsActivity.progressBar2.setVisibility(View.GONE);
      this.documentsActivity.invoiceImage.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onError() {
      this.documentsActivity.progressBar2.setVisibility(View.GONE);
      this.documentsActivity.invoiceImage.setVisibility(View.VISIBLE);
   }

   public DrawableLoadListener(ActivateProductUploadDocuments documentsActivity) {
      this.documentsActivity = documentsActivity;
   }
}
