/*
 * A Glide request listener for the invoice image on the upload-documents screen. When a load
 * finishes, whether it succeeds or fails, it hides progressBar2 and shows invoiceImage.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadListener implements RequestListener<Drawable> {
   public final ActivateProductUploadDocuments documentsActivity;

   @Override
   public final boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = result;
      this.documentsActivity.progressBar2.setVisibility(View.GONE);
      this.documentsActivity.invoiceImage.setVisibility(View.VISIBLE);
      return false;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      this.documentsActivity.progressBar2.setVisibility(View.GONE);
      this.documentsActivity.invoiceImage.setVisibility(View.VISIBLE);
      return false;
   }

   public DrawableLoadListener(ActivateProductUploadDocuments documentsActivity) {
      this.documentsActivity = documentsActivity;
   }
}
