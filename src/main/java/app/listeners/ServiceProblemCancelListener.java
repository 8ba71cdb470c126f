/*
 * Error listener for ServiceProblemRequest: any Volley failure, whatever its kind, is ignored
 * apart from calling dismiss on the ServiceProblemActivity.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServiceProblemCancelListener implements Response.ErrorListener {
    public final ServiceProblemActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }

    public ServiceProblemCancelListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }
}
