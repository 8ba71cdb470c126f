/*
 * A GET StringRequest that fetches the cart count with the activity's bearer token as the
 * Authorization header. Replies go to CartCountResponseListener and failures go to
 * NoOpFinishListener.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedCartCountRequest extends StringRequest {

    public final ZalbeRenProductsRowActivity activity;

    public AuthorizedCartCountRequest(ZalbeRenProductsRowActivity activity,
                                      String url,
                                      CartCountResponseListener listener,
                                      NoOpFinishListener finishListener) {

        super(Method.GET, url, listener, finishListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with empty strings turns a null token into the text "null" instead of
        // throwing.
        params.put("Authorization", "" + activity.bearerToken + "");
        return params;
    }
}
