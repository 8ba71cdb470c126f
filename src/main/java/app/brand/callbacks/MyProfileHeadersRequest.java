/*
 * Cached GET string request for the profile activity, whose Authorization header is taken from
 * that activity's accessToken rather than a bearer token field.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class MyProfileHeadersRequest extends CacheStringRequest {

    public final MyProfileActivity activity;

    public MyProfileHeadersRequest(MyProfileActivity activity, String url, ProfileResponseListener listener, ProfileCompleteListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Rebuilt on each call, so the access token current at send time is used.
        HashMap<String, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder("");
        HeaderUtils.putAuthorization(sb, activity.accessToken, "", map, "Authorization");
        return map;
    }
}
