/*
 * GET string request for a product's cart count that pairs CartCountResponseListener with
 * NoOpErrorListener, so failures are silent. The Authorization header reads activity.authToken
 * each time Volley asks for headers.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HomePageCartRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public HomePageCartRequest(HomePageSearch_Activity activity, String url, CartCountResponseListener listener, NoOpErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", new StringBuilder().append("").append(activity.authToken).append("").toString());
        return headers;
    }
}
