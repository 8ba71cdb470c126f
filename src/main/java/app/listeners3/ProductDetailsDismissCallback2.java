/*
 * Acts as the error side of ProductDetailsPageAuthRequest2. The error's type and body are ignored,
 * so timeouts and server errors end the same way.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the product details page fragment whenever onErrorResponse() is called.
 */
public final class ProductDetailsDismissCallback2 implements Response.ErrorListener {
    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsDismissCallback2(ProductDeatailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.dismiss();
    }
}
