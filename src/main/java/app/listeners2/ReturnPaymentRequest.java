/*
 * GET request for ReturnPaymentActivity that answers through ReturnPaymentResponseListener and
 * ReturnPaymentFailureCallback. It overrides getHeaders to send the activity's authHeader as the
 * Authorization value.
 */
package app.listeners2;

import com.almelor.onedios.activity.ReturnPaymentActivity;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

/*
 * Request that sends the stored token in the Authorization header.
 */
public final class ReturnPaymentRequest
        extends CacheStringRequest {

    public final ReturnPaymentActivity activity;

    public ReturnPaymentRequest(ReturnPaymentActivity activity, String url, ReturnPaymentResponseListener listener, ReturnPaymentFailureCallback errorListener) {
        super(Method.GET,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // super.getHeaders() is not called, so the map holds only Authorization, read from
        // authHeader when Volley asks for headers.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", new StringBuilder("").append(activity.authHeader).append("").toString());
        return headers;
    }

}
