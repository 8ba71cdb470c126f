/*
 * Same GET shape as the other service problem request, but its reply goes to
 * ServiceProblemResponseListener4 and failures to ServiceProblemNewErrorListener. The single
 * Authorization header is rebuilt from the activity's authHeader each time Volley asks for
 * headers.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ServiceProblemRequest3 extends StringRequest {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemRequest3(ServiceProblemNewActivity serviceProblemNewActivity, String str, ServiceProblemResponseListener4 listener4, ServiceProblemNewErrorListener serviceProblemNewErrorListener) {
        super(Method.GET, str, listener4, serviceProblemNewErrorListener);
        this.activity = serviceProblemNewActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", ((Object) this.activity.authHeader) + "");
        return hashMap;
    }
}
