package app.myproducts.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Both callbacks below hide invoiceProgress and show invoiceImage, so the image view appears
 * whichever of a or b is called.
 */
public final class FirstImageLoadCallback implements g2.d_2<Drawable> {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final void a(final Drawable drawable) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar2.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }

    public FirstImageLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar2.setVisibility(View.GONE);
        activity.invoiceImage.setVisibility(View.VISIBLE);
    }
}
