/*
 * A GET StringRequest for the add-to-cart view flow that sends the activity's bearer token as
 * Authorization. Replies go to AddToCartViewResponseListener and errors go to
 * NoOpCompleteListener.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedAddToCartViewRequest extends StringRequest {

    public final ZalbeRenProductsRowActivity activity;

    public AuthorizedAddToCartViewRequest(ZalbeRenProductsRowActivity activity,
                                          String url,
                                          AddToCartViewResponseListener listener,
                                          NoOpCompleteListener completeListener) {

        super(Method.GET, url, listener, completeListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The header is built on each call from the activity's current bearerToken, not captured
        // at construction.
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "" + activity.bearerToken + "");
        return params;
    }
}
