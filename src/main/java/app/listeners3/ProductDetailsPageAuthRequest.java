/*
 * Paired with a ViewCartResponseListener for the body and a NoOpCallback for errors, so a failed
 * request produces no reaction here.
 */
package app.listeners3;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

/**
 * GET request for the product details page that sends the Authorization header.
 */
public final class ProductDetailsPageAuthRequest extends CacheStringRequest {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsPageAuthRequest(ProductDeatailsPageFragment fragment, String url,
                                         ViewCartResponseListener listener,
                                         NoOpCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built on every call, so the fragment's authHeader is read when Volley sends the request;
        // an empty prefix is passed to HeaderUtils along with it.
        Map<String, String> params = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), this.fragment.authHeader, "", params, "Authorization");
        return params;
    }
}
