/*
 * Volley GET string request for ConsumerAddressActivity: its reply goes to a
 * ConsumerAddressAreaResponseListener and failures go to a ConsumerAddressCancelListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ConsumerAddressRequest extends StringRequest {
    public final ConsumerAddressActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        tmp.append(this.activity.auth_Token);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public ConsumerAddressRequest(
            ConsumerAddressActivity activity,
            String url,
            ConsumerAddressAreaResponseListener listener,
            ConsumerAddressCancelListener cancelListener
    ) {
        super(Method.GET, url, listener, cancelListener);
        this.activity = activity;
    }
}
