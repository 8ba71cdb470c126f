/*
 * Sends a GET through CacheStringRequest for the cart screen, passing replies to
 * CardViewResponseListener and failures to SilentErrorListener.
 */
package app.listeners2;

import app.util.HeaderUtils;

import com.almelor.onedios.activity.CardViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class CardViewRequest5 extends CacheStringRequest {
   public final CardViewActivity activity;

   public CardViewRequest5(CardViewActivity activity, String url, CardViewResponseListener listener, SilentErrorListener silentErrorListener) {
      super(Method.GET, url, listener, silentErrorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      // A new map is built per call, so the Authorization header always carries the activity's
      // current accessToken.
      HashMap<String, String> headers = new HashMap<>();
      HeaderUtils.addHeader(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");

      return headers;
   }

}
