package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;

/**
 * Callback tied to one RequestOrderSummary_Activity. Its only action is closing that activity's
 * progressDialog18.
 */
public final class RequestOrderSummaryDismissListener implements i1.p_2.a_2 {
  public final RequestOrderSummary_Activity activity;

  public RequestOrderSummaryDismissListener(RequestOrderSummary_Activity activity) {
    this.activity = activity;
  }

  @Override public void a() {
    // This does nothing else, so any follow-up after the call has to happen elsewhere.
    activity.progressDialog18.dismiss();
  }
}
