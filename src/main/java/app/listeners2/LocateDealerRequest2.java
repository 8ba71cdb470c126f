/*
 * Authenticated GET for the locate-dealer screen. The body goes to LocateDealerResponseListener
 * and errors go to EmptyDismissListener2, so a failed request produces no visible reaction.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.LocateDealerActivity;
import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class LocateDealerRequest2 extends CacheStringRequest {
   public final LocateDealerActivity activity;

   public LocateDealerRequest2(LocateDealerActivity activity, String url, LocateDealerResponseListener listener, EmptyDismissListener2 errorListener) {
      super(Method.GET,url,listener,errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      // A new header map is built on each call from accessToken as it stands then.
      HashMap<String, String> headers = new HashMap<>();
      StringBuilder builder = new StringBuilder("");
      HeaderUtils.appendAndPut(builder, this.activity.accessToken, "", headers, "Authorization");
      return headers;
   }
}
