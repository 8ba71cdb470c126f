package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

/**
 * Closes the product details page fragment whenever a() is called.
 */
public final class ProductDetailsDismissCallback2 implements i1.p_2.a_2 {
    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsDismissCallback2(ProductDeatailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.dismiss();
    }
}
