package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;

/**
 * Second callback tied to a SelectDateAndTimeActivity. It only calls that activity's dismiss().
 */
public final class SelectDateTimeDismissListener2 implements i1.p_2.a_2 {
  public final SelectDateAndTimeActivity activity;

  public SelectDateTimeDismissListener2(SelectDateAndTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void a() {
    activity.dismiss();
  }
}
