/*
 * Authenticated GET for the profile screen whose body goes to ProfileUpdateResponseListener and
 * whose failures go to ProfileDismissListener.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.ProfileActivity;
import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ProfileRequest extends CacheStringRequest {
   public final ProfileActivity activity;

   public ProfileRequest(ProfileActivity activity, String url, ProfileUpdateResponseListener listener, ProfileDismissListener errorListener) {
      super(Method.GET,url,listener,errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      // Builds a fresh map each time headers are requested, with the Authorization entry built
      // from accessToken as it is at that moment.
      HashMap<String, String> headers = new HashMap<>();
      StringBuilder builder = new StringBuilder("");
      HeaderUtils.appendAndPut(builder, this.activity.accessToken, "", headers, "Authorization");
      return headers;
   }
}
