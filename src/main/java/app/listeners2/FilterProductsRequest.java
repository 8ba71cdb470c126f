/*
 * Volley GET for FilterProductsActivity, answered by FilterProductsResponseListener and
 * DismissFilterCallback. Its headers are built on each send from the activity's authHeader.
 */
package app.listeners2;

import com.almelor.onedios.activity.FilterProductsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/** GET for the filtered products, with the screen's Authorization header. */
public final class FilterProductsRequest extends StringRequest {
    public final FilterProductsActivity activity;

    public FilterProductsRequest(FilterProductsActivity activity, String url, FilterProductsResponseListener listener, DismissFilterCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // HeaderUtils.putHeader gets an empty builder, authHeader, an empty tail, the map and the
        // key Authorization, and the stored value comes from that call.
        HeaderUtils.putHeader(new StringBuilder(""), activity.authHeader, "", headers, "Authorization");
        return headers;
    }
}
