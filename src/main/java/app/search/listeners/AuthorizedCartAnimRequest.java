/*
 * Sends a Volley GET for the cart count and delivers the reply to CartCountAnimListener and any
 * error to SearchErrorListener4, whose body is empty. The only change from a plain StringRequest
 * is an Authorization header taken from the activity.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Authorized cart count request whose response also animates views.
 */
public final class AuthorizedCartAnimRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public AuthorizedCartAnimRequest(HomePageSearch_Activity activity, String url,
                              CartCountAnimListener response, SearchErrorListener4 errorListener) {
        super(Method.GET, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley calls getHeaders when it sends the request, so the header uses the token the
        // activity holds at that moment.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder header = new StringBuilder();
        HeaderUtils.appendHeader(header, activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
