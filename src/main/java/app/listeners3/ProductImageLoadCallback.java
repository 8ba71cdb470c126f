/*
 * A Glide listener for the third extra image on the product details screen. Whether the load
 * succeeds or fails, it hides that image's progress view and shows the image view.
 */
package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProductImageLoadCallback implements RequestListener<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductImageLoadCallback(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.fragment.other3Progress.setVisibility(View.GONE);
        this.fragment.otherImage3.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to place the loaded drawable into the target itself, or
        // the error drawable when a load fails.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.fragment.other3Progress.setVisibility(View.GONE);
        this.fragment.otherImage3.setVisibility(View.VISIBLE);
        return false;
    }
}
