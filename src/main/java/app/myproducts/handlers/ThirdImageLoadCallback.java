package app.myproducts.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Both callbacks hide otherImage1Progress and show otherImage1, so the image appears whichever of
 * a or b runs.
 */
public final class ThirdImageLoadCallback implements g2.d_2<Drawable> {
    public final MyProductDetails_New_Activity activity;

    public ThirdImageLoadCallback(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public final void b() {
        this.activity.progressBar4.setVisibility(View.GONE);
        this.activity.otherImage1.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(final Drawable drawable) {
        this.activity.progressBar4.setVisibility(View.GONE);
        this.activity.otherImage1.setVisibility(View.VISIBLE);
    }
}
