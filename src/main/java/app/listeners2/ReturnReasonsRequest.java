/*
 * Volley GET with ReturnReasonsListener for replies and EmptyErrorListener2 for errors.
 */
package app.listeners2;

import com.almelor.onedios.activity.ReturnPaymentActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/** GET for the return reasons of a sales-order line, with the screen's Authorization header. */
public final class ReturnReasonsRequest extends StringRequest {
    public final ReturnPaymentActivity activity;

    public ReturnReasonsRequest(ReturnPaymentActivity activity, String url, ReturnReasonsListener listener, EmptyErrorListener2 errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // putJoined gets an empty builder, authHeader, an empty tail, the map and the key
        // Authorization. The header value comes from that call, which runs each time Volley asks
        // for headers.
        HeaderUtils.putJoined(new StringBuilder(""), activity.authHeader, "", headers, "Authorization");
        return headers;
    }
}
