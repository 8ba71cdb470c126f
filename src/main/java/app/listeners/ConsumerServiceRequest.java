/*
 * GET string request for the consumer address screen. Success goes to
 * ConsumerServiceResponseListener; failures go to EmptyErrorListener, so no UI reaction comes from
 * this request.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class ConsumerServiceRequest extends StringRequest {

    public final ConsumerAddressActivity activity;

    public ConsumerServiceRequest(ConsumerAddressActivity activity, String url, ConsumerServiceResponseListener successListener, EmptyErrorListener errorListener) {
        super(Method.GET, url, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(), activity.auth_Token, "", headers, "Authorization");
        return headers;
    }
}
