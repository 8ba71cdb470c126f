package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * Both callbacks hide progressBar4 and show otherDocImage1. The spinner ends whichever of a() or
 * b() is called.
 */
public final class ProductPreviewLoadListener implements g2.d_2<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductPreviewLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Drawable drawable) {
        fragment.other1Progress.setVisibility(View.GONE);
        fragment.otherImage1.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        fragment.other1Progress.setVisibility(View.GONE);
        fragment.otherImage1.setVisibility(View.VISIBLE);
    }
}
