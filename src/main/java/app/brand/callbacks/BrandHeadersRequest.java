/*
 * Cached GET string request that adds an Authorization header built from the brand activity's
 * bearer token, with replies and failures going to the listeners given to the constructor.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class BrandHeadersRequest extends CacheStringRequest {

    public final BrandActivity activity;

    public BrandHeadersRequest(BrandActivity activity, String url, BrandCartResponseListener listener, EmptyCompleteListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built anew on each call, so a bearer token changed on the activity after construction is
        // still picked up.
        HashMap<String, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder("");
        HeaderUtils.putAuthorization(sb, activity.bearerToken, "", map, "Authorization");
        return map;
    }
}
