/*
 * Sends a GET through CacheStringRequest for the dealer screen, passing replies to
 * LocateDealerBrandsListener and failures to LocateDealerErrorListener.
 */
package app.listeners2;

import app.util.HeaderUtils;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class LocateDealerRequest3 extends CacheStringRequest {
   public final LocateDealerActivityAdd activity;

   public LocateDealerRequest3(LocateDealerActivityAdd activity, String url, LocateDealerBrandsListener listener, LocateDealerErrorListener errorListener) {
      super(Method.GET, url, listener, errorListener);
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
