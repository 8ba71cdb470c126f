/*
 * A Volley GET string request that sends the host fragment's access token in an Authorization
 * header. Successful bodies go to a BrandsResponseListener and failures to a DismissErrorListener,
 * both bound to the same DashboardFragment.
 */
package app.cart;

import app.util.HeaderUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class BrandsRequest extends StringRequest {
    public final DashboardFragment host;

    @Override
    public final Map<String, String> getHeaders() {
        DashboardFragment host = this.host;

        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = headers;
        StringBuilder user_id_stringBuilder = new StringBuilder();
        user_id_stringBuilder.append("");
        // Volley calls getHeaders when it dispatches the request, so the token is read at send
        // time rather than at construction.
        String admin_access_token = host.accessToken;
        HeaderUtils.addHeader(user_id_stringBuilder, admin_access_token, "", params, "Authorization");
        return params;
    }

    public BrandsRequest(DashboardFragment dashboardFragment, String endpointUrl, BrandsResponseListener brandsResponseListener, DismissErrorListener dismissErrorListener) {
        super(Method.GET, endpointUrl, brandsResponseListener, dismissErrorListener);
        this.host = dashboardFragment;
    }
}
