package app.myproducts.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Both callbacks below hide productDocProgress and show productDocImage. The document image is
 * revealed the same way whether a or b is called.
 */
public final class SecondImageLoadCallback implements g2.d_2<Drawable> {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final void a(final Drawable drawable) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar3.setVisibility(View.GONE);
        activity.productDocImage.setVisibility(View.VISIBLE);
    }

    public SecondImageLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar3.setVisibility(View.GONE);
        activity.productDocImage.setVisibility(View.VISIBLE);
    }
}
