/*
 * Volley error callback for the purchase info request: on any error it only calls dismiss() on its
 * activity and discards the error.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PurchaseInfoDismissListener implements Response.ErrorListener {
  public final purchase_info_Ac activity;

  public PurchaseInfoDismissListener(purchase_info_Ac activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    activity.dismiss();
  }
}
