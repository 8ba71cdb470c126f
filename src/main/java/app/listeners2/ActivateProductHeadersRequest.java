/*
 * GET request that authorizes with the ActivateProductActivit's bearerToken. It hands the pin-code
 * listener and the flags listener to the CacheStringRequest constructor.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;

import app.http.CacheStringRequest;
import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class ActivateProductHeadersRequest extends CacheStringRequest {

    public final ActivateProductActivit activity;

    public ActivateProductHeadersRequest(
            ActivateProductActivit activity,
            String pinCodeUrl,
            ActivateProductPinCodeListener listener,
            ActivateProductFlagsListener flagsListener) {
        super(Method.GET, pinCodeUrl, listener, flagsListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on each call, so bearerToken is read when headers are requested
        // rather than when the request is built.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
