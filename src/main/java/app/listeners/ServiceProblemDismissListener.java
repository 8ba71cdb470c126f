/*
 * Volley error listener used with ServiceProblemRequest22: any failure just calls dismiss on
 * ServiceProblemNewActivity, so the error details are dropped and no message is shown.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServiceProblemDismissListener implements Response.ErrorListener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemDismissListener(ServiceProblemNewActivity serviceProblemNewActivity) {
        this.activity = serviceProblemNewActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
