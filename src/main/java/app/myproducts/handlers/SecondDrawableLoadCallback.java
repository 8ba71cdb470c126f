/*
 * A Glide request listener that clears the loading state of the sixth document slot on
 * MyProductDetails_New_Activity, which DocumentResponseListener marks as loading for "others3"
 * documents.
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
 * Both callbacks hide progressOther3 and show otherImage3, so the spinner clears whether or not
 * a drawable arrives; the drawable itself is ignored.
 */
public final class SecondDrawableLoadCallback implements RequestListener<Drawable> {
    public final MyProductDetails_New_Activity activity;

    public SecondDrawableLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to set the loaded drawable on its target. Returning
        // true would mean the listener had handled it.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
        // False lets Glide still apply its error handling to the target after the spinner is
        // hidden.
        return false;
    }
}
