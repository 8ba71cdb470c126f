/*
 * Sends an authenticated GET for the category list and routes the result to
 * CategoryResponseListener, with EmptyErrorListener on failure. Its headers come from the
 * activity's current authToken each time they are requested.
 */
package app.additionalinfo;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import app.util.HeaderUtils;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthHeaderRequest extends CacheStringRequest {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        // The Authorization value is authToken with empty text before and after it, so the raw
        // token is sent with no scheme prefix.
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.authToken, "", hashMap, "Authorization");
        return hashMap;
    }

    public AuthHeaderRequest(AdditionalInfoNewActivity additionalInfoNewActivity, String str, CategoryResponseListener categoryResponseListener, EmptyErrorListener emptyErrorListener) {
        super(Method.GET, str, categoryResponseListener, emptyErrorListener);
        this.activity = additionalInfoNewActivity;
    }
}
