/*
 * Builds a GET request whose success and error callbacks are the given handlers and whose only
 * header is Authorization, derived from the activity's accessToken.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRequest extends CacheStringRequest {

    public final MyProfileActivity activity;

    public AuthorizedRequest(MyProfileActivity activity,
            String url, BrandsResponseHandler successListener, DismissErrorHandler errorListener) {
        super(Method.GET, url, successListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call and reads activity.accessToken then, not at
        // construction, so a token changed after construction is still used.
        HashMap<String, String> params = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.accessToken, "", params, "Authorization");
        return params;
    }
}
