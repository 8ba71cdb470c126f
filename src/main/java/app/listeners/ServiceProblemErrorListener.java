/*
 * Volley error listener for the service-problem screen. On failure it only calls the activity's
 * dismiss and shows no message.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServiceProblemErrorListener implements Response.ErrorListener {
    public final ServiceProblemActivity activity;

    public ServiceProblemErrorListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
