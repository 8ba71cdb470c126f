/*
 * Defines the GET request for the subscriber-info page. It hands the response body to the success
 * listener and any Volley error to the error listener, and adds the activity's access token as its
 * only header.
 */
package app.subscriber.listeners;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class SubscriberInfoRequest extends CacheStringRequest {
    public final SubscriberInfoPageActivity activity;

    /**
     * Builds a new header map on each call from the activity's accessToken as it stands at that
     * moment, so a token set after construction is still sent. HeaderUtils.putHeader does the
     * work, with an empty string and the header name Authorization.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        HeaderUtils.putHeader(sb, this.activity.accessToken, "", hashMap, "Authorization");
        return hashMap;
    }

    /**
     * The URL is used as given, and both listeners go to the superclass unchanged.
     */
    public SubscriberInfoRequest(SubscriberInfoPageActivity subscriberInfoPageActivity, String str, SubscriberInfoResponseListener subscriberInfoResponseListener, SubscriberInfoErrorListener subscriberInfoErrorListener) {
        super(Method.GET, str, subscriberInfoResponseListener, subscriberInfoErrorListener);
        this.activity = subscriberInfoPageActivity;
    }
}
