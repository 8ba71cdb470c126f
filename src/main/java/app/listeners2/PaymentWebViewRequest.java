/*
 * Authenticated GET for the payment web view screen, passing the body to PaymentNextStepListener
 * and errors to EmptyDismissListener.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PaymentWebViewRequest extends CacheStringRequest {
   public final PaymentWebViewActivity activity;

   @Override
   public final Map<String, String> getHeaders() {
      // Builds a new header map on each call, taking the activity's accessToken at that moment for
      // the Authorization entry.
      HashMap<String, String> headers = new HashMap<>();
      StringBuilder builder = new StringBuilder("");
      HeaderUtils.appendAndPut(builder, this.activity.accessToken, "", headers, "Authorization");
      return headers;
   }

   public PaymentWebViewRequest(PaymentWebViewActivity activity, String url, PaymentNextStepListener listener, EmptyDismissListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.activity = activity;
   }
}
