/*
 * GET string request for adding a product to the cart that pairs AddToCartResponseListener with
 * NoOpDismissListener, so a failed request shows nothing. Its Authorization header reads
 * activity.authToken each time Volley asks for headers.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HomePageProductsRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public HomePageProductsRequest(HomePageSearch_Activity activity, String url, AddToCartResponseListener listener, NoOpDismissListener errorListener) {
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
