package app.listeners2;

import android.graphics.drawable.Drawable;

import android.view.View;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Success and failure end the same way, so the spinner never outlasts the load and otherImage1
 * always shows afterwards.
 */
public final class ActivateProductSecondImageListener implements RequestListener<Drawable> {
   public final ActivateProductUploadDocuments activity;

   public ActivateProductSecondImageListener(ActivateProductUploadDocuments activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      ActivateProductUploadDocuments activity = this.activity;
      activity.progressBar4.setVisibility(View.GONE);
      activity.otherImage1.setVisibility(View.VISIBLE);
      return false;
   }

   @Override
   public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      ActivateProductUploadDocuments activity = this.activity;
      activity.progressBar4.setVisibility(View.GONE);
      activity.otherImage1.setVisibility(View.VISIBLE);
      return false;
   }
}
