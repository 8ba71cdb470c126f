package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

/**
 * Callback tied to one purchase_info_Ac. It only calls that activity's dismiss().
 */
public final class PurchaseInfoDismissListener implements i1.p_2.a_2 {
  public final purchase_info_Ac activity;

  public PurchaseInfoDismissListener(purchase_info_Ac activity) {
    this.activity = activity;
  }

  @Override public void a() {
    activity.dismiss();
  }
}
