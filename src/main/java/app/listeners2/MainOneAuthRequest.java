/*
 * GET string request for the main screen that adds an Authorization header from the activity's
 * bearerToken. It takes any Volley response and error listener, so callers choose how replies are
 * handled.
 */
package app.listeners2;

import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class MainOneAuthRequest extends StringRequest {
    public final MainActivity activity;

    // Request headers: adds the Authorization header built from the access token.
    @Override
    public Map<String, String> getHeaders() {
        // The token is read on each getHeaders call, so a token refreshed before the request is
        // sent is the one used.
        final HashMap<String, String> headers = new HashMap<>();
        app.util.HeaderUtils.appendAndPut(new StringBuilder(""), activity.bearerToken,"", headers,"Authorization");
        return headers;
    }
    public MainOneAuthRequest(MainActivity activity, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.activity = activity;
    }
}
