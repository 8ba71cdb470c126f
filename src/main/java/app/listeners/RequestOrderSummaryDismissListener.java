/*
 * Volley error callback for the order summary request. On any error it dismisses the activity's
 * progressDialog18 directly and ignores the error details.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestOrderSummaryDismissListener implements Response.ErrorListener {
  public final RequestOrderSummary_Activity activity;

  public RequestOrderSummaryDismissListener(RequestOrderSummary_Activity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    activity.progressDialog18.dismiss();
  }
}
