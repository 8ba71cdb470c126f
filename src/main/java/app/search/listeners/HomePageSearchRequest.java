/*
 * GET string request for a product's variant list that pairs VariantProductsResponseListener with
 * NoOpCallback, so failures are silent. The Authorization header reads activity.authToken each
 * time Volley asks for headers.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HomePageSearchRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public HomePageSearchRequest(HomePageSearch_Activity activity, String url, VariantProductsResponseListener listener, NoOpCallback errorListener) {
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
