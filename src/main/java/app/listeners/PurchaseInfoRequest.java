/*
 * Volley GET string request for the purchase info screen, delivering replies to
 * PurchaseInfoResponseListener and failures to PurchaseInfoDismissListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseInfoRequest extends StringRequest {
  public final purchase_info_Ac owner;

  public PurchaseInfoRequest(purchase_info_Ac activity, String url,
      PurchaseInfoResponseListener listener, PurchaseInfoDismissListener errorListener) {
    super(Method.GET, url, listener, errorListener);
    this.owner = activity;
  }

  @Override public Map<String, String> getHeaders() {
    HashMap<String, String> headers= new HashMap<>();
    // Each send reads the owner's current bearerToken; a null token is sent as the text "null".
    headers.put("Authorization", ""+owner.bearerToken+"");
    return headers;
  }
}
