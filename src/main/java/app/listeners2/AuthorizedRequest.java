/*
 * Volley GET string request whose Authorization header comes from the card-view activity's access
 * token. Responses and errors go to the listeners passed in.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends StringRequest {
    public final CardViewActivity activity;

    public AuthorizedRequest(CardViewActivity activity2, String str, CardViewResponseListener responseListener, CardViewRetryListener retryListener) {
        super(Method.GET, str, responseListener, retryListener);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, and the token is read at that moment, so a token
        // replaced after construction is still used.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
