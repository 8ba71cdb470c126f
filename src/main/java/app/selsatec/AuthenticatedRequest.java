/*
 * Volley GET request that sends the fragment's authToken as the Authorization header, with
 * CartResponseHandler receiving the body and EmptyCompleteListener receiving errors.
 */
package app.selsatec;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class AuthenticatedRequest extends CacheStringRequest {
    public final DigitalProductOrdersFragment fragment;

    public AuthenticatedRequest(DigitalProductOrdersFragment fragment, String url, CartResponseHandler
            responseListener, EmptyCompleteListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Each call builds a new map holding only this header, reading authToken at that moment
        // rather than at construction.
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", "" + fragment.authToken + "");
        return params;
    }
}
