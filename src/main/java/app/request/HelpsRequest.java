/*
 * GET StringRequest for the helps list. HelpsResponseListener parses the body, and
 * EmptyErrorListener, which does nothing, takes failures, so a failed call leaves the help list
 * untouched. It keeps the activity rather than a token, so the Authorization value reflects
 * authToken at send time.
 */
package app.request;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Helps request. Its headers are built from the activity's authToken each time getHeaders() is
 * called.
 */
public final class HelpsRequest extends StringRequest {
    public final RequestDetails_Activity activity;

    public HelpsRequest(RequestDetails_Activity activity, String url, HelpsResponseListener responseListener,EmptyErrorListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> paramss = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), activity.authToken, "", paramss, "Authorization");
        return paramss;
    }
}
