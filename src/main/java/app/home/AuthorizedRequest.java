/*
 * Sends a Volley GET string request that delivers responses to SearchResponseListener and errors
 * to EmptyErrorListener. It adds an Authorization header built from the owning fragment's
 * authToken.
 */
package app.home;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class AuthorizedRequest extends StringRequest {
    public final ProductOrdersFragment owner;

    public AuthorizedRequest(ProductOrdersFragment fragment, String url, SearchResponseListener listener, EmptyErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.owner = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Built fresh on each call, so the header uses the token the fragment holds when Volley
        // asks for headers.
        HashMap<String, String> head = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.owner.authToken, "", head, "Authorization");
        return head;
    }

}
