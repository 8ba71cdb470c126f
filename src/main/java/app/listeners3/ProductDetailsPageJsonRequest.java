/*
 * ProductDetailsClickListener pairs it with ProductDetailsPageResponseListener for the body and
 * ProductDetailsDismissCallback for failures.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

/**
 * GET request for the product details next-step API that sends the Authorization header.
 */
public final class ProductDetailsPageJsonRequest extends CacheStringRequest {

    public final ProductDeatailsPageFragment fragment;


    public ProductDetailsPageJsonRequest(ProductDeatailsPageFragment fragment, String url,ProductDetailsPageResponseListener listener,
                                  ProductDetailsDismissCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map is built per call from the fragment's authHeader, so the value sent is whatever
        // the fragment holds when Volley sends the request.
        Map<String, String> params = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), this.fragment.authHeader, "", params, "Authorization");
        return params;
    }
}
