package app.product.net;

import com.almelor.onedios.product.ProductsFragment;

/**
 * Only calls fragment.dismiss(), as FragmentNextStepListener also does first.
 */
public final class DismissErrorListener implements i1.p_2.a_2 {
    public final ProductsFragment fragment;

    public DismissErrorListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        this.fragment.dismiss();
    }
}
