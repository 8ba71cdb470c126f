/*
 * GET StringRequest for the next step. Its constructor requires NextStepResponseListener for the
 * body and ActivityDismissListener for failures, so the activity's dismiss() runs on both paths.
 * It holds the activity rather than a token, so the Authorization header uses authToken as it is
 * when Volley sends.
 */
package app.request;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * Next-step request. Its headers are built from the activity's authToken each time getHeaders() is
 * called.
 */
public final class NextStepRequest extends StringRequest {
    public final RequestDetails_Activity activity;

    public NextStepRequest(RequestDetails_Activity activity, String url, NextStepResponseListener responseListener, ActivityDismissListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> paramss = new HashMap<>();
        HeaderUtils.addHeader(new StringBuilder(""), activity.authToken, "", paramss, "Authorization");
        return paramss;
    }
}
