/*
 * Volley GET request for the create-request call from the date-and-time screen, routing its reply
 * to ConsumerReqCreateResponseListener and its failures to ConsumerReqErrorListener.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ConsumerReqSelectDateRequest extends StringRequest {
    public final ConsumerReqSelectDateAndTime Activity;

    public ConsumerReqSelectDateRequest(ConsumerReqSelectDateAndTime consumerReqSelectDateAndTime, String createRequestApi, ConsumerReqCreateResponseListener responseListener, ConsumerReqErrorListener requestErrorListener) {
        super(Method.GET,createRequestApi,responseListener,requestErrorListener);

        Activity = consumerReqSelectDateAndTime;

    }

    /**
     * Uses the activity's bearerToken, read when Volley sends the request; a null value is sent as
     * the text "null".
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();

        params.put("Authorization", Activity.bearerToken + "");
        return params;

    }
}
