/*
 * Volley error listener for the newer service-problem screen. On failure it only calls that
 * activity's dismiss and shows no message.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServiceProblemNewErrorListener implements Response.ErrorListener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemNewErrorListener(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
