/*
 * GET string request for the additional-info screen that sends the activity's authToken as the
 * Authorization header. Success goes to a NextStepResponseListener; failure goes to
 * AdditionalInfoDismissListener, which only dismisses.
 */
package app.listeners2;

import com.almelor.onedios.activity.AdditionalInfoPageActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AdditionalInfoAuthRequest extends StringRequest {
    public final AdditionalInfoPageActivity activity;


    // Request headers: adds the Authorization header built from the auth token.
    @Override
    public Map<String, String> getHeaders() {
        final HashMap<String, String> headers = new HashMap<>();
        // The token is read from the activity on every getHeaders call rather than captured in the
        // constructor.
        app.util.HeaderUtils.appendAndPut(new StringBuilder(""), activity.authToken, "",
                headers, "Authorization");
        return headers;
    }

    public AdditionalInfoAuthRequest(AdditionalInfoPageActivity activity, String url, NextStepResponseListener responseListener, AdditionalInfoDismissListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.activity = activity;
    }
}
