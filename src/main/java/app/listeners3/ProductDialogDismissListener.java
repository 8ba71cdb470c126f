package app.listeners3;

import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dismisses the product details fragment when the request fails.
 */
public final class ProductDialogDismissListener implements Response.ErrorListener {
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
    public final void onErrorResponse(VolleyError error) {
        // Dismiss the fragment
        fragment.dismiss();
    }
}
