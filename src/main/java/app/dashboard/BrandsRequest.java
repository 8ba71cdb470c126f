/*
 * GET request for the brands URL, built on the caching string request base and wired to the brands
 * listeners that share one rewards fragment.
 */
package app.dashboard;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

public final class BrandsRequest extends CacheStringRequest {
    public final RewardsFragment dialog;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Headers are rebuilt on each call, so the fragment's current auth header is read when
        // Volley sends the request.
        HeaderUtils.putHeader(sb, this.dialog.authHeader, "", headers, "Authorization");
        return headers;
    }

    public BrandsRequest(RewardsFragment rewardsFragment, String url, BrandsResponseListener brandsResponseListener, BrandsErrorListener brandsErrorListener) {
        super(Method.GET, url, brandsResponseListener, brandsErrorListener);
        this.dialog = rewardsFragment;
    }
}
