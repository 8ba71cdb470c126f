package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.ActivateProductActivit;

import java.util.HashMap;
import java.util.Map;

public final class ActivateProductAuthRequest extends j1.j_2 {
  public final ActivateProductActivit activateProductActivity;

  @Override
  public final Map<String, String> l() {
    HashMap<String, String> headers = new HashMap<>();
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
