/*
 * Builds an authorized GET request whose responses go to OrderDetailsResponseListener and whose
 * failures go to ProgressDismissListener, with getHeaders reading the activity's authorization
 * each time Volley asks for headers.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends StringRequest {
    public final ModelNew_Activity activity;

    // Request headers carrying the activity's authorization value.
    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call, so the header carries the activity's current authorization value
        // rather than one captured at construction.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), this.activity.authorization, "", headers, "Authorization");
        return headers;
    }

    public AuthorizedRequest(ModelNew_Activity activity, String url, OrderDetailsResponseListener listener, ProgressDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }
}
