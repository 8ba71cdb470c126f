/*
 * GET string request for the global search screen that pairs SelectBrandNextStepListener with
 * GlobalSearchDismissListener and adds an Authorization header. The header reads
 * activity.authToken each time Volley asks, so a token changed after construction is still sent.
 */
package app.search.listeners;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSearchRequest extends StringRequest {
    public final GlobalSearch_Activity activity;

    public GlobalSearchRequest(GlobalSearch_Activity activity, String url, SelectBrandNextStepListener listener, GlobalSearchDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The empty appends leave the value as the token alone; a null token would be sent as the
        // text "null".
        headers.put("Authorization", new StringBuilder().append("").append(activity.authToken).append("").toString());
        return headers;
    }
}
