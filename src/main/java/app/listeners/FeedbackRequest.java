/*
 * Volley GET string request for FeedbackActivity; replies go to FeedbackResponseListener, errors
 * to FeedbackDismissListener, and headers come from the activity's current bearerToken.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FeedbackRequest extends StringRequest {
    public final FeedbackActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        // Built on each call, so a token changed after construction is still the one sent; a null
        // token is sent as "null".
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        tmp.append(this.activity.bearerToken);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public FeedbackRequest(
            FeedbackActivity activity,
            String url,
            FeedbackResponseListener listener,
            FeedbackDismissListener dismissListener
    ) {
        super(Method.GET, url, listener, dismissListener);
        this.activity = activity;
    }
}
