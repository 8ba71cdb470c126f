package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;

/**
 * Callback tied to one SelectDateAndTimeActivity. Its only action is calling that activity's
 * dismiss().
 */
public final class SelectDateTimeDismissListener implements i1.p_2.a_2 {
  public final SelectDateAndTimeActivity activity;

  public SelectDateTimeDismissListener(SelectDateAndTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void a() {
    activity.dismiss();
  }
}
