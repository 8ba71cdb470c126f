/*
 * Volley GET string request for SelectProvider_Activity: replies go to a
 * SelectProviderAddressResponseListener and failures to a NoOpDismissListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectProviderRequest extends StringRequest {
    public final SelectProvider_Activity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        SelectProvider_Activity _act = this.activity;
        tmp.append(_act.bearerToken);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public SelectProviderRequest(
            SelectProvider_Activity activity,
            String url,
            SelectProviderAddressResponseListener listener,
            NoOpDismissListener dismissListener
    ) {
        super(Method.GET, url, listener, dismissListener);
        this.activity = activity;
    }
}
