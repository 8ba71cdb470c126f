/*
 * Volley GET request whose reply goes to PinCodeResponseListener or PinCodeErrorListener;
 * PinCodeTextWatcher builds one with a GraphQL pin code URL each time the pin code field reaches
 * six characters.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddressCreateRequest extends StringRequest {
    public final ConsumerRequestAddress_Activity Activity;

    public AddressCreateRequest(ConsumerRequestAddress_Activity consumerRequestAddress_activity, String sCreateRequestApi, PinCodeResponseListener pinCodeResponseListener, PinCodeErrorListener pinCodeErrorListener) {
        super(Method.GET,sCreateRequestApi,pinCodeResponseListener,pinCodeErrorListener);

        Activity = consumerRequestAddress_activity;
    }

    /**
     * Volley calls this when it performs the request, so the activity's authToken at that moment
     * is sent as Authorization; string concatenation sends a null token as "null".
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", Activity.authToken + "");
        return params;
    }
}
