package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * Both callbacks hide progressBar3 and show productDocImage. The spinner ends whichever of a() or
 * b() is called.
 */
public final class ProductBannerLoadListener implements g2.d_2<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductBannerLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Drawable drawable) {
        fragment.labelProgress.setVisibility(View.GONE);
        fragment.labelImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        fragment.labelProgress.setVisibility(View.GONE);
        fragment.labelImage.setVisibility(View.VISIBLE);
    }
}
