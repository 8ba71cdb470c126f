/*
 * Glide listener for the label image on DocumentViewActivity. Either outcome ends the
 * labelProgress spinner and makes labelImage visible, so the slot never stays in its loading
 * state.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.DocumentViewActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Load callback of the label slot: success or failure hides its progress and shows the image view. */
public final class DocumentThumbnailCallback implements RequestListener<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentThumbnailCallback(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.labelProgress.setVisibility(View.GONE);
        activity.labelImage.setVisibility(View.VISIBLE);
        // Returning false keeps Glide's default step of placing the drawable on the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.labelProgress.setVisibility(View.GONE);
        activity.labelImage.setVisibility(View.VISIBLE);
        // Returning false means Glide still runs its own failure handling afterwards.
        return false;
    }
}
