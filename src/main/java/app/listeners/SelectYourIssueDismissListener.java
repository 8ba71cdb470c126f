/*
 * Volley error callback for the issue selection request: any error only calls dismiss() on the
 * activity, and the error itself is dropped.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectYourIssueDismissListener implements Response.ErrorListener {
  public final SelectYourIssueActivity activity;

  public SelectYourIssueDismissListener(SelectYourIssueActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    activity.dismiss();
  }
}
