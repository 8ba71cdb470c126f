/*
 * A Volley GET string request for the activate-product screen that attaches an authorization
 * header built from the activity's bearer token. The constructor binds the success and error
 * listeners, and getHeaders supplies the header when Volley sends the request.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ActivateProductAuthRequest extends StringRequest {
  public final ActivateProductActivit activateProductActivity;

  @Override
  public final Map<String, String> getHeaders() {
    HashMap<String, String> headers = new HashMap<>();
    // Volley asks for headers when it sends the request, so the token is read from the activity at
    // that moment. A new map is built on every call.
    HeaderUtils.appendAndPut(new StringBuilder(""), activateProductActivity.bearerToken, "", headers, "Authorization");
    return headers;
  }

  /**
   * Binds ActivateProductDealerListener and ActivateProductWindowCallback to this request.
   */
  public ActivateProductAuthRequest(ActivateProductActivit activateProductActivity, String url, ActivateProductDealerListener responseListener, ActivateProductWindowCallback errorListener) {
    super(Method.GET, url, responseListener, errorListener);
    this.activateProductActivity = activateProductActivity;
  }
}
