/*
 * GET request for request-history details that authorizes with the activity's authHeader. It hands
 * RequestHistoryNextStepListener and RequestHistoryDismissListener to the CacheStringRequest
 * constructor.
 */
package app.listeners2;

import com.almelor.onedios.activity.Request_HistoryDetails_activity;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class RequestHistoryDetailsRequest extends CacheStringRequest {

    public final Request_HistoryDetails_activity activity;

    public RequestHistoryDetailsRequest(
            Request_HistoryDetails_activity activity,
            String pinCodeUrl,
            RequestHistoryNextStepListener listener,
            RequestHistoryDismissListener flagsListener) {
        super(Method.GET, pinCodeUrl, listener, flagsListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on each call, so authHeader is read at the moment headers are
        // requested.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.authHeader, "", headers, "Authorization");
        return headers;
    }
}
