/*
 * Glide listener for the first extra document image. Whether loading succeeds or fails, it hides
 * other1Progress and shows other1Image, so the spinner never stays up after a finished request.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.DocumentViewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DocumentViewImageListener implements RequestListener<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentViewImageListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable result = o;
        final DocumentViewActivity activity1 = activity;
        activity1.other1Progress.setVisibility(View.GONE);
        activity1.other1Image.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on and put the loaded drawable into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        final DocumentViewActivity activity1 = activity;
        activity1.other1Progress.setVisibility(View.GONE);
        activity1.other1Image.setVisibility(View.VISIBLE);
        // Returning false leaves failure handling to Glide, such as showing any error drawable set
        // on the request.
        return false;
    }

}
