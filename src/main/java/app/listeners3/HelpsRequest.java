/*
 * GET request for the help list. Replies go to HelpsResponseHandler and failures go to
 * EmptyErrorListener, so a failed load shows nothing to the user.
 */
package app.listeners3;

import app.util.HeaderUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HelpsRequest extends StringRequest {
    public final RequestDetailsFragment fragment;

    public HelpsRequest(RequestDetailsFragment fragment, String url, HelpsResponseHandler helpsResponseListener, EmptyErrorListener helpsErrorListener) {
        super(Method.GET, url, helpsResponseListener, helpsErrorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap();
        // The header is built from the fragment's authToken each time Volley asks for headers,
        // using a new map per call.
        HeaderUtils.putHeader(new StringBuilder(), fragment.authToken, "", headers, "Authorization");
        return headers;
    }
}
