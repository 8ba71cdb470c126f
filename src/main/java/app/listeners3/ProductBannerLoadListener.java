/*
 * Ends the loading state of the product label image on MyProductDetailsFragment when its Glide
 * request finishes, so the spinner never stays up after a failed load.
 */
package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks hide progressBar3 and show productDocImage. The spinner ends whichever
 * of onResourceReady or onLoadFailed is called.
 */
public final class ProductBannerLoadListener implements RequestListener<Drawable> {
    /**
     * Fragment whose labelProgress and labelImage views must still exist when Glide calls back on
     * the main thread.
     */
    public final MyProductDetailsFragment fragment;

    public ProductBannerLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.labelProgress.setVisibility(View.GONE);
        fragment.labelImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to place the loaded drawable in the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.labelProgress.setVisibility(View.GONE);
        fragment.labelImage.setVisibility(View.VISIBLE);
        // False leaves the failure to Glide, which then shows any error placeholder set on the
        // request; the image view is made visible so that placeholder can be seen.
        return false;
    }
}
