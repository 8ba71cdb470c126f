/*
 * Sends an authenticated GET for the next step and routes the result to NextStepResponseListener,
 * or to NextStepErrorListener on failure. The headers are built from the activity's current
 * authToken each time they are requested.
 */
package app.additionalinfo;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import app.util.HeaderUtils;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class NextStepRequest extends CacheStringRequest {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        // The token is put into Authorization as is, with empty text before and after it and no
        // scheme prefix.
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.authToken, "", hashMap, "Authorization");
        return hashMap;
    }

    public NextStepRequest(AdditionalInfoNewActivity additionalInfoNewActivity, String str, NextStepResponseListener nextStepResponseListener, NextStepErrorListener nextStepErrorListener) {
        super(Method.GET, str, nextStepResponseListener, nextStepErrorListener);
        this.activity = additionalInfoNewActivity;
    }
}
