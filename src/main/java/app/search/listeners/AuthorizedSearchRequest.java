/*
 * Sends a Volley GET whose reply goes to AddToCartListener and whose error goes to
 * SearchErrorListener, whose body is empty. It differs from a plain StringRequest only by the
 * Authorization header it adds from the activity.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Cart add request that sends the Authorization header.
 */
public final class AuthorizedSearchRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public AuthorizedSearchRequest(HomePageSearch_Activity activity, String url,
                            AddToCartListener response, SearchErrorListener errorListener) {
        super(Method.GET, url, response, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built when Volley sends the request, so it uses the activity's authToken as it is at
        // that moment.
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder header = new StringBuilder();
        HeaderUtils.appendHeader(header, activity.authToken, "", headers, "Authorization");
        return headers;
    }
}
