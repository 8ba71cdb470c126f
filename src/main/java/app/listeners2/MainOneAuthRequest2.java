/*
 * A Volley GET string request from the main screen whose Authorization header comes from the
 * activity's bearerToken. The notification-count listener receives replies, and the caller
 * supplies the error listener.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class MainOneAuthRequest2 extends StringRequest {
   public final MainActivity mainActivity;

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      // The header map is rebuilt on each call, so a refreshed bearerToken on the activity is
      // picked up when the request is sent.
      HeaderUtils.appendAndPut(new StringBuilder(""), this.mainActivity.bearerToken, "", headers, "Authorization");
      return headers;
   }

   public MainOneAuthRequest2(MainActivity activity, String url, MainOneNotificationCountListener listener, Response.ErrorListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.mainActivity = activity;
   }
}
