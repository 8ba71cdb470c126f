/*
 * A GET StringRequest whose replies go to NextStepResponseListener and whose failures go to
 * DismissErrorListener. It sends the activity's bearer token as the Authorization header.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedCartRequest extends StringRequest {
    public final ZalbeRenProductsRowActivity activity;

    public AuthorizedCartRequest(ZalbeRenProductsRowActivity activity
            , String urls, NextStepResponseListener nextStepResponseListener
            , DismissErrorListener dismissErrorListener) {
        super(Method.GET, urls, nextStepResponseListener, dismissErrorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        // The builder surrounds the token with empty strings, so the header value is just the
        // token's string form, or "null" if the token is null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(activity.bearerToken);
        stringBuilder.append("");
        params.put("Authorization", stringBuilder.toString());
        return params;
    }

}
