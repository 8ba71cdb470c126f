/*
 * Ends the loading state of the warranty image on MyProductDetailsFragment when Glide finishes, so
 * the spinner stops whether or not the image arrives.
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
 * Both callbacks hide progressBar1 and show warrantyDocImage. The spinner ends whichever
 * of onResourceReady or onLoadFailed is called.
 */
public final class ProductImageLoadListener implements RequestListener<Drawable> {
    /**
     * Fragment whose warrantyProgress and warrantyImage views must still exist when Glide calls
     * back on the main thread.
     */
    public final MyProductDetailsFragment fragment;

    public ProductImageLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.warrantyProgress.setVisibility(View.GONE);
        fragment.warrantyImage.setVisibility(View.VISIBLE);
        // Returning false leaves Glide to set the drawable on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.warrantyProgress.setVisibility(View.GONE);
        fragment.warrantyImage.setVisibility(View.VISIBLE);
        // False lets Glide go on to show any error placeholder; making the view visible lets it be
        // seen.
        return false;
    }
}
