/*
 * GET request that authorizes with the DetailActivity's authToken. It hands
 * DetailsModelResponseListener and NoOpDismissListener2 to the CacheStringRequest constructor.
 */
package app.listeners2;

import com.almelor.onedios.activity.DetailActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class DetailsRequest extends CacheStringRequest {

    public final DetailActivity activity;

    public DetailsRequest(
            DetailActivity activity,
            String url,
            DetailsModelResponseListener listener,
            NoOpDismissListener2 flagsListener) {
        super(Method.GET, url, listener, flagsListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on every call, so a changed authToken takes effect.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
