/*
 * Second Volley error callback for the date and time screen, with the same behavior: any error
 * only leads to dismiss() on the activity.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectDateTimeDismissListener2 implements Response.ErrorListener {
  public final SelectDateAndTimeActivity activity;

  public SelectDateTimeDismissListener2(SelectDateAndTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    activity.dismiss();
  }
}
