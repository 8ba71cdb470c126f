/*
 * Cached GET string request whose reply goes to BrandsResponseListener and whose failure only
 * triggers DismissErrorListener's dismiss.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class BrandsListRequest extends CacheStringRequest {

    public final BrandActivity activity;

    public BrandsListRequest(BrandActivity activity, String url, BrandsResponseListener listener, DismissErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are rebuilt on each call from activity.bearerToken via HeaderUtils, so the token
        // current at send time is used.
        HashMap<String, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder("");
        HeaderUtils.putAuthorization(sb, activity.bearerToken, "", map, "Authorization");
        return map;
    }
}
