/*
 * Listens to the Glide load of the warranty image and swaps the spinner for the image once the
 * request ends, whether it succeeds or fails.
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
 * Both callbacks hide progressBar1 and show warrantyImage, whether the load succeeds or fails.
 */
public final class WarrantyImageLoadCallback implements RequestListener<Drawable> {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on and place the drawable in the target as usual.
        return false;
    }

    public WarrantyImageLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
        // Returning false here too leaves the rest of failure handling, such as any error drawable
        // set on the request, to Glide.
        return false;
    }
}
