/*
 * Volley GET request from the date-and-time screen whose reply goes to
 * CreateProductResponseListener and whose failure goes to CreateProductErrorListener.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDateandTime_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CreateProductRequest extends StringRequest {
    public final ConsumerRequestDateandTime_Activity Activity;

    public CreateProductRequest(ConsumerRequestDateandTime_Activity consumerRequestDateandTime_activity, String url, CreateProductResponseListener responseListener, CreateProductErrorListener errorListener) {
        super(Method.GET,url,responseListener,errorListener);

        Activity = consumerRequestDateandTime_activity;
    }

    /**
     * Volley reads headers when it performs the request, so the activity's bearerToken at that
     * point is sent; string concatenation sends a null token as "null".
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", Activity.bearerToken + "");
        return params;
    }
}
