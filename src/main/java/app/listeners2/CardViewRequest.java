/*
 * GET request that authorizes with the CardViewActivity's accessToken. It hands
 * CardViewBagResponseListener and a NoOpListener to the CacheStringRequest constructor.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class CardViewRequest extends CacheStringRequest {

    public final CardViewActivity activity;

    public CardViewRequest(
            CardViewActivity activity,
            String url,
            CardViewBagResponseListener listener,
            NoOpListener flagsListener) {
        super(Method.GET, url, listener, flagsListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call, so a changed accessToken is picked up.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
