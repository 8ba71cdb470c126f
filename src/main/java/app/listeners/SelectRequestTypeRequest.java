/*
 * Volley GET string request for the request type screen; the listener named body handles replies
 * and the one named header handles failures.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectRequestType;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectRequestTypeRequest extends StringRequest {
  public final SelectRequestType owner;

  public SelectRequestTypeRequest(SelectRequestType activity, String url, RequestTypeResponseListener body,
      RequestTypeCancelListener header) {
    super(Method.GET, url, body, header);
    this.owner = activity;
  }

  @Override public Map<String, String> getHeaders() {
    HashMap header=new HashMap<String, String>();
    // A null bearerToken is sent as the text "null".
    header.put("Authorization", ""+owner.bearerToken+"");
    return header;
  }
}
