/*
 * Volley error listener that only calls dismiss() on the fragment. It pairs with the
 * showProgressDialog call made before a FragmentNextStepRequest is sent.
 */
package app.product.net;

import com.almelor.onedios.product.ProductsFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {
    public final ProductsFragment fragment;

    public DismissErrorListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.dismiss();
    }
}
