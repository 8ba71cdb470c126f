package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * Both callbacks hide progressBar1 and show warrantyDocImage. The spinner ends whichever of a() or
 * b() is called.
 */
public final class ProductImageLoadListener implements g2.d_2<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductImageLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Drawable drawable) {
        fragment.warrantyProgress.setVisibility(View.GONE);
        fragment.warrantyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        fragment.warrantyProgress.setVisibility(View.GONE);
        fragment.warrantyImage.setVisibility(View.VISIBLE);
    }
}
