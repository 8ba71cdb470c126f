/*
 * Volley error callback for the help-agreement request. Any failure only dismisses the activity's
 * dialog, with no message and no retry, so the screen stays as it was.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HelpAgreementCancelListener implements Response.ErrorListener {
    public final ConsumerRequestHelpAgreement_Activity activity;

    public HelpAgreementCancelListener(ConsumerRequestHelpAgreement_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
