/*
 * Volley GET whose headers carry the activity's bearer token under Authorization.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET for the filter listing of the current product url; Authorization is bearerToken as stored.
 */
public final class AuthorizedFiltersRequest extends StringRequest {
    public final ZalbeRenProductsRowActivity activity;

    public AuthorizedFiltersRequest(ZalbeRenProductsRowActivity activity, String url,
                                    FilterResponseHandler listener, DismissErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Returns a fresh map holding only Authorization, read when the request is sent. The "" +
     * concatenation turns a null token into the text "null".
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "" + activity.bearerToken);
        return params;
    }
}
