package app.myproducts.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Both callbacks hide progressBar1 and show warrantyImage, whether the load ends in a or b.
 */
public final class WarrantyImageLoadCallback implements g2.d_2<Drawable> {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final void a(final Drawable drawable) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
    }

    public WarrantyImageLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.warrantyImage.setVisibility(View.VISIBLE);
    }
}
