/*
 * Builds the authorized GET request for the current location and pincode screen. The response goes
 * to CurrentLocationResponseListener and errors go to the empty CurrentLocationErrorListener.
 */
package app.listeners2;

import com.almelor.onedios.activity.CurrentLocationWithPincode_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class CurrentLocationRequest extends StringRequest {
    public final CurrentLocationWithPincode_Activity activity;

    public CurrentLocationRequest(final CurrentLocationWithPincode_Activity activity, final String urlPart1, final CurrentLocationResponseListener responseListener, final CurrentLocationErrorListener errorListener) {
        super(Method.GET, urlPart1, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> params = new HashMap<>();
        // The activity's bearerToken is read at the moment Volley builds the headers and is placed
        // under the Authorization key.
        HeaderUtils.addHeader(new StringBuilder(""), activity.bearerToken, "", params, "Authorization");

        return params;
    }
}
