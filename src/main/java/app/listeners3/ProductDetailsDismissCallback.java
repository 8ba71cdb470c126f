/*
 * The error side of ProductDetailsPageJsonRequest: on any Volley failure it only calls dismiss on
 * ProductDeatailsPageFragment. ProductDetailsPageResponseListener takes the same first step on
 * success.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import com.android.volley.Response;

public final class ProductDetailsDismissCallback implements Response.ErrorListener {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsDismissCallback(ProductDeatailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.dismiss();
    }

}
