package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class MainOneAuthRequest2 extends j1.j_2 {
   public final MainActivity mainActivity;

   @Override
   public final Map<String, String> l() {
      HashMap<String, String> headers = new HashMap<>();
      HeaderUtils.appendAndPut(new StringBuilder(""), this.mainActivity.bearerToken, "", headers, "Authorization");
      return headers;
   }

   public MainOneAuthRequest2(MainActivity activity, String url, MainOneNotificationCountListener listener, Response.ErrorListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.mainActivity = activity;
   }
}
