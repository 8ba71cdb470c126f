/*
 * Volley error listener that only dismisses the activity's progress dialog; the VolleyError is
 * neither shown nor logged.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDescriptionAgreement_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissProgressListener implements Response.ErrorListener {
    public final ConsumerRequestDescriptionAgreement_Activity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog5.dismiss();
    }

    public DismissProgressListener(ConsumerRequestDescriptionAgreement_Activity activity) {
        this.activity = activity;
    }
}
