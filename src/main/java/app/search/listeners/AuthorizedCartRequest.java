/*
 * Sends a Volley GET whose reply goes to SearchCartListener and whose error goes to
 * SearchErrorListener2, whose body is empty. It adds an Authorization header from the activity to
 * an otherwise plain StringRequest.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Authorized cart request.
 */
public final class AuthorizedCartRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public AuthorizedCartRequest(HomePageSearch_Activity activity, String url,
                          SearchCartListener response, SearchErrorListener2 errorListener) {
        super(Method.GET, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Filled at send time rather than at construction, so a token changed in between is used.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder header = new StringBuilder();
        HeaderUtils.appendHeader(header, activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
