/*
 * Volley GET that builds its header map on every getHeaders call from the CardViewActivity's
 * accessToken, so a token changed after construction is still the one sent.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * GET request for the cart screen, sent with the activity's access token as Authorization.
 */
public final class CardViewRequest2 extends StringRequest {
    public final CardViewActivity activity;

    public CardViewRequest2(CardViewActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // HeaderUtils receives an empty builder, the token, an empty tail, the map and the key,
        // and the Authorization value is whatever that call stores.
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
