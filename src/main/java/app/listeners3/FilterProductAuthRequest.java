/*
 * Sends the product filter GET request with the fragment's bearer token as the Authorization
 * header, routing the reply to FilterResponseListener and failures to FilterNoInternetListener.
 */
package app.listeners3;

import com.almelor.onedios.fragments.FilterProductFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose getHeaders() supplies an Authorization header from the fragment's bearerToken.
 */
public final class FilterProductAuthRequest extends StringRequest {
    public final FilterProductFragment fragment;

    public FilterProductAuthRequest(FilterProductFragment fragment, String url, FilterResponseListener responseListener, FilterNoInternetListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Volley calls this while building the request, so bearerToken is read then and not at
     * construction. A new map is made per call, and a null token would be concatenated as the text
     * null.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        StringBuilder headerTokenBuilder = new StringBuilder();
        headerTokenBuilder.append("");
        String token1 = headerTokenBuilder.toString();
        params.put("Authorization", token1 + fragment.bearerToken + "");
        return params;
    }
}
