/*
 * Glide listener for the product document image that hides progressBar3 and shows productDocImage
 * when loading finishes, on success or failure. Drawing the result is still left to Glide.
 */
package app.myproducts.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks below hide productDocProgress and show productDocImage. The document image is
 * revealed the same way whether onResourceReady or onLoadFailed is called.
 */
public final class SecondImageLoadCallback implements RequestListener<Drawable> {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        MyProductDetails_New_Activity activity = this.activity;
        // Returning false lets Glide deliver the loaded drawable to its target, so productDocImage
        // displays it once visible.
        activity.progressBar3.setVisibility(View.GONE);
        activity.productDocImage.setVisibility(View.VISIBLE);
        return false;
    }

    public SecondImageLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        MyProductDetails_New_Activity activity = this.activity;
        // The view is revealed even after a failure, so an error drawable set on the request can
        // appear, and returning false keeps Glide's normal failure path.
        activity.progressBar3.setVisibility(View.GONE);
        activity.productDocImage.setVisibility(View.VISIBLE);
        return false;
    }
}
