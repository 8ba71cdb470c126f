/*
 * GET request for MainActivity that answers through MainNotificationListener. Its error listener
 * is NoOpDismissCallback, so a failure is dropped without notice. getHeaders adds a single header,
 * Authorization, holding the activity's bearerToken.
 */
package app.listeners2;

import com.almelor.onedios.activity.MainActivity;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

/*
 * Request that sends the access token in the Authorization header.
 */
public final class MainAuthorizedRequest
        extends CacheStringRequest {

    public final MainActivity activity;

    public MainAuthorizedRequest(MainActivity activity, String url, MainNotificationListener listener, NoOpDismissCallback errorListener) {
        super(Method.GET,url,listener,errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read each time headers are requested, not when the request is built.
        headers.put("Authorization", new StringBuilder("").append(activity.bearerToken).append("").toString());
        return headers;
    }
}
