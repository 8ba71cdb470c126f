package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;

/**
 * Callback tied to one ConsumerRequestHelpAgreement_Activity. It only calls that activity's
 * dismiss().
 */
public final class ConsumerHelpDismissListener implements i1.p_2.a_2 {
  public final ConsumerRequestHelpAgreement_Activity activity;

  public ConsumerHelpDismissListener(ConsumerRequestHelpAgreement_Activity activity) {
    this.activity = activity;
  }

  @Override public void a() {
    activity.dismiss();
  }
}
