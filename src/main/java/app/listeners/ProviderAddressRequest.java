/*
 * GET string request for the provider-selection screen that sends bearerToken as the Authorization
 * header. Results go to ProviderResponseListener and failures to SelectProviderCancelListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class ProviderAddressRequest extends StringRequest {

    public final SelectProvider_Activity activity;

    public ProviderAddressRequest(SelectProvider_Activity activity, String url, ProviderResponseListener listener, SelectProviderCancelListener cancelListener) {
        super(Method.GET, url, listener, cancelListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley calls this when it sends the request, so the token is read at that moment.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(), activity.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
