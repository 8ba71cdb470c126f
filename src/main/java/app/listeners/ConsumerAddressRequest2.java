/*
 * GET string request for the consumer address screen that sends auth_Token as the Authorization
 * header. Results go to ConsumerAddressResponseListener and failures to
 * ConsumerAddressCancelListener2.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class ConsumerAddressRequest2 extends StringRequest {

    public final ConsumerAddressActivity activity;

    public ConsumerAddressRequest2(ConsumerAddressActivity activity, String url, ConsumerAddressResponseListener responseListener, ConsumerAddressCancelListener2 cancelListener2) {
        super(Method.GET, url, responseListener, cancelListener2);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(), activity.auth_Token, "", headers, "Authorization");
        return headers;
    }
}
