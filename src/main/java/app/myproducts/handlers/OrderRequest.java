/*
 * Sends a Volley GET to the given url with an Authorization header built from the activity's
 * access token. Reply and error go to the listeners given to the constructor.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * GET for the order's helps, sent with the activity's access token as Authorization.
 */
public final class OrderRequest extends StringRequest {
    public final MyProductDetailsActivity activity;

    public OrderRequest(MyProductDetailsActivity activity, String url, OrderResponseListener listener, EmptyCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built again each time Volley asks for headers, so it uses the token held at send time,
        // not the one held at construction.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
