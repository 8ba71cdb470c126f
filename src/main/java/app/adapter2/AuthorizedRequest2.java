/*
 * A GET string request that sends the activity's authorization value as its only header and hands
 * the body and any failure to the two listeners it is given.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * getHeaders() reads activity.authorization each time headers are built, so later changes to it
 * apply. The empty-string appends add nothing.
 */
public final class AuthorizedRequest2 extends StringRequest {
    /**
     * The authorization value is taken from this activity whenever headers are requested.
     */
    public final ModelNew_Activity activity;

    public AuthorizedRequest2(ModelNew_Activity activity, String url,
                       NextStepResponseListener responseListener,
                       DismissErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so every header build starts empty and carries only
        // Authorization.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", new StringBuilder("").append(activity.authorization).append("").toString());
        return headers;
    }
}
