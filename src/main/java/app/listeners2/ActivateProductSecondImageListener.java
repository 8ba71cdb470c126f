package app.listeners2;

import android.graphics.drawable.Drawable;

import android.view.View;
import app.image.ImageLoadCallback;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;

/**
 * Success and failure end the same way, so the spinner never outlasts the load and otherImage1
 * always shows afterwards.
 */
public final class ActivateProductSecondImageListener implements ImageLoadCallback<Drawable> {
   public final ActivateProductUploadDocuments activity;

   public ActivateProductSecondImageListener(ActivateProductUploadDocuments activity) {
      this.activity = activity;
   }

   @Override
   public final void onError() {
      ActivateProductUploadDocuments activity = this.activity;
      activity.progressBar4.setVisibility(View.GONE);
      activity.otherImage1.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onResponse(Drawable drawable) {
      ActivateProductUploadDocuments activity = this.activity;
      activity.progressBar4.setVisibility(View.GONE);
      activity.otherImage1.setVisibility(View.VISIBLE);
   }
}
