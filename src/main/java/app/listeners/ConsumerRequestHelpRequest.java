/*
 * Volley GET string request for the consumer help screen. Replies go to
 * ProblemCodesResponseListener and failures to ConsumerHelpDismissListener, and every send
 * attaches the activity's bearer token as the Authorization header.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ConsumerRequestHelpRequest extends StringRequest {
  public final ConsumerRequestHelpAgreement_Activity owner;

  public ConsumerRequestHelpRequest(ConsumerRequestHelpAgreement_Activity activity, String url,
      ProblemCodesResponseListener listener, ConsumerHelpDismissListener dismissListener) {
    super(Method.GET, url, listener, dismissListener);
    this.owner = activity;
  }

  @Override public Map<String, String> getHeaders() {
    HashMap<String, String> headers= new HashMap();
    // A null bearerToken becomes the text "null" through the concatenation.
    headers.put("Authorization", ""+owner.bearerToken+"");
    return headers;
  }
}
