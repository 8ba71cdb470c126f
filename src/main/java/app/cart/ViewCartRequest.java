/*
 * A Volley GET string request for the view cart that sends the host fragment's access token in an
 * Authorization header. It pairs a ViewCartResponseListener with a NoopErrorListener, so network
 * failures produce no reaction and, unlike the brands request, never call dismiss on the host.
 */
package app.cart;

import app.util.HeaderUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ViewCartRequest extends StringRequest {
    public final DashboardFragment host;

    @Override
    public final Map<String, String> getHeaders() {
        DashboardFragment host = this.host;

        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = headers;
        StringBuilder user_id_stringBuilder = new StringBuilder();
        user_id_stringBuilder.append("");
        // Read when Volley builds the headers at dispatch, so a token changed after construction
        // is still used.
        String admin_access_token = host.accessToken;
        HeaderUtils.addHeader(user_id_stringBuilder, admin_access_token, "", params, "Authorization");
        return params;
    }

    public ViewCartRequest(DashboardFragment dashboardFragment, String endpointUrl, ViewCartResponseListener viewCartResponseListener, NoopErrorListener noopErrorListener) {
        super(Method.GET, endpointUrl, viewCartResponseListener, noopErrorListener);
        this.host = dashboardFragment;
    }
}
