/*
 * Volley string request whose replies go to AreaListResponseListener and whose errors go to
 * DismissActivateCallback. It keeps the activity so that getHeaders can read the bearerToken
 * current at send time.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/** GET for the area list of the activation screen, with its Authorization header. */
public final class ActivateProductRequest extends StringRequest {
    public final ActivateProductActivit activity;

    public ActivateProductRequest(ActivateProductActivit activity, String url, AreaListResponseListener listener, DismissActivateCallback errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Volley calls getHeaders when it sends, so a token changed after construction is still
        // the one used. HeaderUtils gets an empty builder, the token, an empty tail, the map and
        // the key, and the header value comes from that call.
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
