package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

/**
 * Dismisses the product details fragment when the request fails.
 */
public final class ProductDialogDismissListener implements i1.p_2.a_2 {
    public final MyProductDetailsFragment fragment;

    /**
     * Constructs a new ProductDialogDismissListener.
     *
     * @param fragment The instance of MyProductDetailsFragment.
     */
    public ProductDialogDismissListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only dismisses; no toast or retry follows, so the failure shows only as the dismissal.
     */
    @Override
    public final void a() {
        // Dismiss the fragment
        fragment.dismiss();
    }
}
