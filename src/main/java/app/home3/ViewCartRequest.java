/*
 * GET request for the view-cart call, answered by ViewCartResponseListener, with errors discarded
 * by NoOpErrorListener.
 */
package app.home3;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

public final class ViewCartRequest extends CacheStringRequest {

    public final HomeFragment activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.authToken, "", headers, "Authorization");
        return headers;
    }

    public ViewCartRequest(HomeFragment activity, String url, ViewCartResponseListener listener, NoOpErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }
}
