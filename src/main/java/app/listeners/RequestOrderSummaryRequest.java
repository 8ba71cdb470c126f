/*
 * Volley GET string request for the order summary screen; replies go to
 * OrderSummaryResponseListener and failures to RequestOrderSummaryDismissListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class RequestOrderSummaryRequest extends StringRequest {
  public final RequestOrderSummary_Activity owner;

  public RequestOrderSummaryRequest(RequestOrderSummary_Activity activity, String url,
      OrderSummaryResponseListener listener, RequestOrderSummaryDismissListener dismissListener) {
    super(Method.GET, url, listener, dismissListener);
    this.owner = activity;
  }

  @Override public Map<String, String> getHeaders() {
    HashMap<String, String> headers = new HashMap();
    // The header value is the owner's bearerToken, read at send time; a null token is sent as the
    // text "null".
    headers.put("Authorization", "" + owner.bearerToken + "");
    return headers;
  }
}
