/*
 * Builds a GET StringRequest for the provider selection screen. A SelectProviderResponseListener
 * handles success and a SelectProviderDismissListener handles errors, and each send carries an
 * Authorization header built from the activity's bearerToken.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class SelectProviderAuthRequest extends StringRequest {
    public final SelectProvider_Activity selectProvider;

    public SelectProviderAuthRequest(SelectProvider_Activity activity, String url, SelectProviderResponseListener listener, SelectProviderDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.selectProvider = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Volley calls getHeaders when it performs the request, so bearerToken is read at send
        // time. It goes to HeaderUtils.putHeader between an empty prefix and an empty suffix.
        HeaderUtils.putHeader(new StringBuilder(""), selectProvider.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
