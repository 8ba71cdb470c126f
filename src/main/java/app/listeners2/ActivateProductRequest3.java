/*
 * Builds the authorized GET request for one product order on the activation screen. The response
 * goes to ActivateProductResponseListener and errors go to ActivateProductErrorListener.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class ActivateProductRequest3 extends StringRequest {
    public final ActivateProductActivit activity;

    public ActivateProductRequest3(final ActivateProductActivit activity, final String productUrl, final ActivateProductResponseListener responseListener, final ActivateProductErrorListener errorListener) {
        super(Method.GET, productUrl, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> params = new HashMap<>();
        // The bearer token is read from the activity when Volley asks for headers, so a token
        // stored after construction is still sent; HeaderUtils is handed params and the
        // Authorization key to fill.
        HeaderUtils.addHeader(new StringBuilder(""), activity.bearerToken, "", params, "Authorization");

        return params;
    }
}
