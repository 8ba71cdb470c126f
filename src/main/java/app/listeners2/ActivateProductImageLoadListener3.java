/*
 * Glide request listener that hides the activity's progressBar1 and shows warrantyImage once an
 * image load ends, whether it succeeds or fails. Neither callback consumes the event, so Glide
 * still applies the result itself.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ActivateProductImageLoadListener3 implements RequestListener<Drawable> {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductImageLoadListener3(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ActivateProductUploadDocuments activity = this.activity;
        // The failure callback does the same toggle, so the spinner is hidden whatever the
        // outcome.
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to set the drawable on the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ActivateProductUploadDocuments activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide show its error drawable, if one is set, on the target.
        return false;
    }
}
