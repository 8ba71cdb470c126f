/*
 * GET request that uses the same header scheme as the bag request, reading accessToken from the
 * CardViewActivity. It hands CardViewDismissResponseListener and CardViewDismissListener2 to the
 * CacheStringRequest constructor.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class CardViewStatusRequest extends CacheStringRequest {

    public final CardViewActivity activity;

    public CardViewStatusRequest(
            CardViewActivity activity,
            String url,
            CardViewDismissResponseListener listener,
            CardViewDismissListener2 flagsListener) {
        super(Method.GET, url, listener, flagsListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built per call, so the token is read when headers are requested.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
