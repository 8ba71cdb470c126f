/*
 * GET request for the brands call, whose response goes to BrandsResponseListener and whose errors
 * go to DismissErrorListener.
 */
package app.home3;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

public final class BrandsRequest extends CacheStringRequest {

    public final HomeFragment activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.authToken, "", headers, "Authorization");
        return headers;
    }

    public BrandsRequest(HomeFragment activity, String url, BrandsResponseListener listener, DismissErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }
}
