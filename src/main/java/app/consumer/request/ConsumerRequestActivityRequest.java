/*
 * Volley GET request used with ConsumerRequest_Activity, sending replies to
 * ProblemsResponseListener and failures to NoOpDismissListener.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequest_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ConsumerRequestActivityRequest extends StringRequest {
    public final ConsumerRequest_Activity Activity;

    public ConsumerRequestActivityRequest(ConsumerRequest_Activity request_activity, String url, ProblemsResponseListener listener, NoOpDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);

        Activity = request_activity;
    }

    /**
     * Sends the activity's accessToken, read when Volley dispatches the request; a null token is
     * sent as the text "null".
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", Activity.accessToken + "");
        return params;
    }

}
