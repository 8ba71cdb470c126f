/*
 * GET string request for home page brand next steps that pairs HomePageNextStepListener with
 * HomePageDismissListener. It adds an Authorization header read from activity.authToken each time
 * Volley requests headers, so the current token is always used.
 */
package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HomePageBrandsRequest extends StringRequest {
    public final HomePageSearch_Activity activity;

    public HomePageBrandsRequest(HomePageSearch_Activity activity, String url, HomePageNextStepListener listener, HomePageDismissListener errorListener) {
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
