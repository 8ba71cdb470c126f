package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * Both callbacks hide progressBar2 and show invoiceDocImage. The spinner ends whichever of a() or
 * b() is called.
 */
public final class ProductThumbLoadListener implements g2.d_2<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductThumbLoadListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Drawable drawable) {
        fragment.invoiceProgress.setVisibility(View.GONE);
        fragment.invoiceImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        fragment.invoiceProgress.setVisibility(View.GONE);
        fragment.invoiceImage.setVisibility(View.VISIBLE);
    }
}
