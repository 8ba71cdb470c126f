/*
 * Volley GET request whose reply goes to CreateAddressResponseListener, which clears the form and
 * reloads addresses on a "200" status, and whose failure goes to CreateAddressErrorListener.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddressUpdateRequest extends StringRequest {
    public final ConsumerRequestAddress_Activity Activity;

    public AddressUpdateRequest(ConsumerRequestAddress_Activity consumerRequestAddress_activity, String sCreateRequestApi, CreateAddressResponseListener createAddressResponseListener, CreateAddressErrorListener createAddressErrorListener) {
        super(Method.GET,sCreateRequestApi,createAddressResponseListener,createAddressErrorListener);

        Activity = consumerRequestAddress_activity;
    }

    /**
     * Volley asks for headers when it performs the request, so the authToken the activity holds
     * then is sent; a null token is sent as the text "null".
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", Activity.authToken + "");
        return params;
    }
}
