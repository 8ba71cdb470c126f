package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;

/**
 * Callback tied to one SelectYourIssueActivity. It only calls that activity's dismiss().
 */
public final class SelectYourIssueDismissListener implements i1.p_2.a_2 {
  public final SelectYourIssueActivity activity;

  public SelectYourIssueDismissListener(SelectYourIssueActivity activity) {
    this.activity = activity;
  }

  @Override public void a() {
    activity.dismiss();
  }
}
