/*
 * Volley error callback for the consumer help request: whatever the error, it only calls dismiss()
 * on the activity it was built with and ignores the error object.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConsumerHelpDismissListener implements Response.ErrorListener {
  public final ConsumerRequestHelpAgreement_Activity activity;

  public ConsumerHelpDismissListener(ConsumerRequestHelpAgreement_Activity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    activity.dismiss();
  }
}
