/*
 * Volley GET string request for the date and time screen, delivering replies to
 * CreateRequestResponseListener and failures to SelectDateTimeDismissListener.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectDateTimeRequest extends StringRequest {
  public final SelectDateAndTimeActivity owner;

  public SelectDateTimeRequest(SelectDateAndTimeActivity activity, String url,
      CreateRequestResponseListener listener, SelectDateTimeDismissListener dismissListener) {
    super(Method.GET, url, listener, dismissListener);
    this.owner = activity;
  }

  @Override public Map<String, String> getHeaders() {
    HashMap<String, String> headers = new HashMap();
    // This request reads authHeader, not bearerToken, from its owner; a null value is sent as the
    // text "null".
    headers.put("Authorization", "" + owner.authHeader + "");
    return headers;
  }
}
