package app.cart;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Volley {@link StringRequest} (GET) that adds an Authorization header built
 * from the access token held by the fragment.
 *
 * @see DashboardFragment
 */
public final class AuthenticatedRequest extends StringRequest {
    public final DashboardFragment fragment;

    /**
     * Builds a fresh map on every call holding only the Authorization entry, taken from the
     * fragment's current access token.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headerMap = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), fragment.accessToken, "", headerMap, "Authorization");
        return headerMap;
    }

    public AuthenticatedRequest(DashboardFragment fragment, String url, ResourcesResponseListener responseListener, ErrorResponseListener errorListener) {
        // Method 0 is Volley's GET.
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }
}
