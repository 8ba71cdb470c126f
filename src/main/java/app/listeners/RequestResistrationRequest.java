/*
 * Volley GET string request for RequestResistration: replies go to
 * RequestResistrationResponseListener and failures to RequestResistrationDismissListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RequestResistrationRequest extends StringRequest {
    public final RequestResistration activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        tmp.append(this.activity.authToken);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public RequestResistrationRequest(
            RequestResistration activity,
            String url,
            RequestResistrationResponseListener listener,
            RequestResistrationDismissListener dismissListener
    ) {
        super(Method.GET, url, listener, dismissListener);
        this.activity = activity;
    }
}
