/*
 * Volley GET string request for ServiceProblemActivity: the reply goes to
 * ServiceProblemResponseListener and failures to ServiceProblemCancelListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProblemRequest extends StringRequest {
    public final ServiceProblemActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        tmp.append(this.activity.authHeader);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public ServiceProblemRequest(
            ServiceProblemActivity activity,
            String url,
            ServiceProblemResponseListener listener,
            ServiceProblemCancelListener cancelListener
    ) {
        super(Method.GET, url, listener, cancelListener);
        this.activity = activity;
    }
}
