package app.myproducts.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Both a() and b() hide progressOther2 and show otherImage2, so the spinner clears whether or not
 * a drawable arrives; the drawable itself is ignored.
 */
public final class DrawableLoadCallback implements g2.d_2<Drawable> {
    public final MyProductDetails_New_Activity activity;

    public DrawableLoadCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Drawable drawable) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar5.setVisibility(View.GONE);
        activity.otherImage2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        MyProductDetails_New_Activity activity = this.activity;
        activity.progressBar5.setVisibility(View.GONE);
        activity.otherImage2.setVisibility(View.VISIBLE);
    }
}
