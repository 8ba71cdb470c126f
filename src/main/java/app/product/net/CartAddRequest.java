/*
 * Volley GET request for an add-to-bag query URL. Its only addition to the base request is an
 * Authorization header taken from the activity. Replies go to CartAddResponseListener, and
 * failures go to EmptyErrorCallback, which ignores them.
 */
package app.product.net;

import com.almelor.onedios.product.ProductsRowActivity;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

/**
 * GET request that adds an item to the bag, sent with the Authorization header.
 */
public final class CartAddRequest extends CacheStringRequest {

    public final ProductsRowActivity activity;

    public CartAddRequest(ProductsRowActivity activity, String url,
                          CartAddResponseListener listener,
                          EmptyErrorCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // authHeader is read each time Volley asks for headers, so it is never cached here. A null
        // authHeader becomes the text "null" through StringBuilder.append.
        Map<String, String> params = new HashMap<>();
        StringBuilder params2 = new StringBuilder();
        params2.append(activity.authHeader);
        params.put("Authorization", params2.toString());
        return params;
    }
}
