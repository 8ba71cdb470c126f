/*
 * GET StringRequest whose body goes to VariantCartListener and whose failures go to
 * SilentCallback. getHeaders puts the activity's authHeader under "Authorization" through
 * HeaderUtils.putHeader, using a new map on each call.
 */
package app.product.net;

import app.util.HeaderUtils;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RowVariantRequest extends StringRequest {
    public final ProductsRowActivity activity;

    public RowVariantRequest(ProductsRowActivity activity, String Variantapi, VariantCartListener listener, SilentCallback errorListener) {
        super(Method.GET, Variantapi, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.authHeader, "", params, "Authorization");
        return params;
    }
}
