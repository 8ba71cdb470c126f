package app.dashboard;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class AuthorizedRequest extends CacheStringRequest {
    public final RewardsFragment fragment;

    /**
     * Sends the fragment's auth header as "Authorization".
     */
    @Override
    public final Map<String,String> getHeaders()
    {
        HashMap<String,String> authorized = new HashMap<String,String>();
        // The value is authHeader as-is. If authHeader is null, StringBuilder.append sends the
        // text "null".
        authorized.put("Authorization", new StringBuilder("").append(this.fragment.authHeader).append("").toString());
        return authorized;
    }

    public AuthorizedRequest(RewardsFragment fragment, String url, ResourcesListener rl, RefreshErrorListener rfel) {
        // The listeners are handed straight to CacheStringRequest, which decides when each is called.
        super(Method.GET, url, rl, rfel);
        this.fragment = fragment;
    }
}
