/*
 * GET StringRequest for the cart-count URL that VariantClickListener builds. Its body goes to
 * RowCartUpdateListener and its failures go to IdleCallback. getHeaders adds the activity's
 * authHeader under "Authorization" through HeaderUtils.putHeader, using a new map on each call.
 */
package app.product.net;

import app.util.HeaderUtils;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RowCartRequest extends StringRequest {
    public final ProductsRowActivity activity;

    public RowCartRequest(ProductsRowActivity activity, String cartUrl, RowCartUpdateListener listener, IdleCallback errorListener) {
        super(Method.GET, cartUrl, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> param = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.authHeader, "", param, "Authorization");
        return param;
    }
}
