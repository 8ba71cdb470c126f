/*
 * Builds the authorized GET request for the add-address screen, sending the response to
 * AreaResponseHandler and errors to AddAddressDismissCallback.
 */
package app.listeners2;

import com.almelor.onedios.activity.AddAddresses;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class AddAddressesRequest extends StringRequest {
    public final AddAddresses activity;

    public AddAddressesRequest(final AddAddresses activity, final String urlPart1, final AreaResponseHandler responseHandler, final AddAddressDismissCallback dismissCallback) {
        super(Method.GET, urlPart1, responseHandler, dismissCallback);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> params = new HashMap<>();
        // The activity's authToken is read at header time, so a token set after this request was
        // built is still sent in the Authorization header.
        HeaderUtils.addHeader(new StringBuilder(""), activity.authToken, "", params, "Authorization");

        return params;
    }
}
