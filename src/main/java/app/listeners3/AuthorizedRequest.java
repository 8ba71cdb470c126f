/*
 * A GET request that sends the fragment's authToken as the Authorization header, with responses
 * going to the given listener and errors to the error listener.
 */
package app.listeners3;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class AuthorizedRequest extends CacheStringRequest {
    public final RequestDetailsFragment session;

    public AuthorizedRequest(RequestDetailsFragment fragment, String url, TicketStatusResponseListener responseListener, EmptyErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.session = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder builder = new StringBuilder("");
        builder.append(this.session.authToken);
        builder.append("");
        hashMap.put("Authorization", builder.toString());
        return hashMap;
    }
}
