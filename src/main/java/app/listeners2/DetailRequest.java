/*
 * Authenticated GET for the detail screen whose body goes to DetailBannersResponseListener and
 * whose errors go to DetailDismissListener.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.DetailActivity;
import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DetailRequest extends CacheStringRequest {
   public final DetailActivity activity;

   public DetailRequest(DetailActivity activity, String url, DetailBannersResponseListener listener, DetailDismissListener errorListener) {
      super(Method.GET,url,listener,errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      // Reads authToken rather than accessToken, fresh on each call, into the Authorization
      // header.
      HashMap<String, String> headers = new HashMap<>();
      StringBuilder builder = new StringBuilder("");
      HeaderUtils.appendAndPut(builder, this.activity.authToken, "", headers, "Authorization");
      return headers;
   }
}
