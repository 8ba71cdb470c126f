/*
 * Builds a GET StringRequest for the consumer address screen. A PinCodeResponseListener handles
 * success and a ConsumerAddressDismissListener handles errors, and each send carries an
 * Authorization header built from the activity's auth_Token.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class ConsumerAddressAuthRequest extends StringRequest {
    public final ConsumerAddressActivity consumerAddress;

    public ConsumerAddressAuthRequest(ConsumerAddressActivity activity, String url, PinCodeResponseListener listener, ConsumerAddressDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.consumerAddress = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Volley reads the headers when it performs the request, so auth_Token is read then rather
        // than at construction. An empty prefix, the token and an empty suffix go to
        // HeaderUtils.putHeader.
        HeaderUtils.putHeader(new StringBuilder(""), consumerAddress.auth_Token, "", headers, "Authorization");
        return headers;
    }
}
