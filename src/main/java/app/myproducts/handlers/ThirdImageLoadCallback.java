/*
 * Glide listener for the first extra image that hides progressBar4 and shows otherImage1 once
 * loading ends, whatever the outcome. Glide still sets the image itself.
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
 * Both callbacks hide otherImage1Progress and show otherImage1, so the image appears whichever of
 * onResourceReady or onLoadFailed runs.
 */
public final class ThirdImageLoadCallback implements RequestListener<Drawable> {
    public final MyProductDetails_New_Activity activity;

    public ThirdImageLoadCallback(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The view is shown even on failure, so any error drawable on the request becomes visible,
        // and false leaves failure handling to Glide.
        this.activity.progressBar4.setVisibility(View.GONE);
        this.activity.otherImage1.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide hand the drawable to its target, which otherImage1 then
        // displays.
        this.activity.progressBar4.setVisibility(View.GONE);
        this.activity.otherImage1.setVisibility(View.VISIBLE);
        return false;
    }
}
