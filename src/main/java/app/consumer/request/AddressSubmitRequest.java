/*
 * Volley GET request whose reply goes to ConsumerRequestAddressResponseListener, which reads a
 * createRequest result, and whose failure goes to ConsumerRequestAddressErrorListener, which only
 * closes the progress dialog.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddressSubmitRequest extends StringRequest {
    public final ConsumerRequestAddress_Activity Activity;
    public AddressSubmitRequest(ConsumerRequestAddress_Activity consumerRequestAddress_activity, String createRequestApi, ConsumerRequestAddressResponseListener responseListener, ConsumerRequestAddressErrorListener errorListener) {
        super(Method.GET,createRequestApi,responseListener,errorListener);

        Activity = consumerRequestAddress_activity;

    }

    /**
     * Volley reads headers when it sends the request, so the activity's current authToken is used;
     * string concatenation turns a null token into "null".
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", Activity.authToken + "");
        return params;
    }

}
