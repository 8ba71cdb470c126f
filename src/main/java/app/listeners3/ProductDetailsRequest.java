/*
 * GET request for the product details page. Replies go to ProductDetailsResponseListener2 and
 * failures go to NoopErrorListener, so a failed request causes no visible reaction from this
 * request.
 */
package app.listeners3;

import app.util.HeaderUtils;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final  class ProductDetailsRequest extends StringRequest {
    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsRequest(ProductDeatailsPageFragment fragment, String url,
                                 ProductDetailsResponseListener2 productDetailsResponseListener,
                                 NoopErrorListener productDetailsErrorListener) {
        super(Method.GET, url, productDetailsResponseListener, productDetailsErrorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Unlike the other requests, this one reads the token from the fragment's authHeader
        // field. A fresh map is built on every getHeaders call.
        HeaderUtils.putHeader(new StringBuilder(), fragment.authHeader, "", headers, "Authorization");
        return headers;
    }
}
