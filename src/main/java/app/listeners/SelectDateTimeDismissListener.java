/*
 * Volley error callback for the date and time screen's request: on any error it calls dismiss() on
 * the activity and ignores the error object.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectDateTimeDismissListener implements Response.ErrorListener {
  public final SelectDateAndTimeActivity activity;

  public SelectDateTimeDismissListener(SelectDateAndTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    activity.dismiss();
  }
}
