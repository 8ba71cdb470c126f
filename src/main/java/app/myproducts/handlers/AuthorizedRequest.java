/*
 * A GET request for the product details screen whose one addition is an Authorization header built
 * from the activity's access token. Responses go to WarrantyActivationResponseListener and errors
 * go to DismissCallback.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends StringRequest {
    public final MyProductDetailsActivity activity;

    public AuthorizedRequest(MyProductDetailsActivity activity, String url, WarrantyActivationResponseListener listener, DismissCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read from the activity when Volley asks for the headers, not when the
        // request is built.
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
