/*
 * A GraphqlPostRequest for the profile screen that sends an Authorization header built from the
 * activity's accessToken. The change-password listener handles replies, and failures go to an
 * empty error listener.
 */
package app.listeners2;

import app.http.GraphqlPostRequest;
import app.util.HeaderUtils;
import com.almelor.onedios.activity.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

public final class ProfileAuthRequest extends GraphqlPostRequest {
   public final ProfileActivity profileActivity;

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      // The accessToken is read when headers are requested, and a new map is returned each time.
      HeaderUtils.appendAndPut(new StringBuilder(""), this.profileActivity.accessToken, "", headers, "Authorization");
      return headers;
   }

   public ProfileAuthRequest(ProfileActivity activity, String url, ChangePasswordResponseListener listener, EmptyErrorListener2 errorListener) {
      // The URL and both listeners are handed to GraphqlPostRequest. The activity is kept only for
      // the header token.
      super(url, listener, errorListener);
      this.profileActivity = activity;
   }
}
