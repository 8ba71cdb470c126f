/*
 * A GET StringRequest for adding to the cart that sends the activity's bearer token in its
 * Authorization header. Replies go to AddToCartResponseListener and errors go to
 * NoOpCancelListener.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedAddToCartRequest extends StringRequest {

    public final ZalbeRenProductsRowActivity activity;

    public AuthorizedAddToCartRequest(ZalbeRenProductsRowActivity activity,
                                      String url,
                                      AddToCartResponseListener listener,
                                      NoOpCancelListener cancelListener) {

        super(Method.GET, url, listener, cancelListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on every call, so the token is read from the activity whenever
        // headers are requested.
        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "" + activity.bearerToken + "");
        return params;
    }
}
