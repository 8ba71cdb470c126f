package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * Both callbacks hide progressBar5 and show otherDocImage2. The spinner ends whichever of a() or
 * b() is called.
 */
public final class ProductGalleryLoadListener implements g2.d_2<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductGalleryLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Drawable drawable) {
        fragment.other2Progress.setVisibility(View.GONE);
        fragment.otherImage2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        fragment.other2Progress.setVisibility(View.GONE);
        fragment.otherImage2.setVisibility(View.VISIBLE);
    }
}
