/*
 * GET string request for the service-problem screen that sends authHeader as the Authorization
 * header. Success goes to ServiceProblemResponseListener2 and failures to
 * ServiceProblemErrorListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class ServiceProblemRequest2 extends StringRequest {

    public final ServiceProblemActivity activity;

    public ServiceProblemRequest2(ServiceProblemActivity activity, String url, ServiceProblemResponseListener2 successListener, ServiceProblemErrorListener errorListener) {
        super(Method.GET, url, successListener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley calls this when it sends the request, so authHeader is read at that moment.
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(), activity.authHeader, "", headers, "Authorization");
        return headers;
    }
}
