/*
 * A Volley GET string request for the cart screen that carries the activity's accessToken in an
 * Authorization header. The cart-load listener gets replies and the dismiss callback gets errors.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CardViewAuthRequest extends StringRequest {
   public final CardViewActivity cardViewActivity;

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> map = new HashMap<>();
      // The header is rebuilt on each call from the current accessToken field.
      HeaderUtils.appendAndPut(new StringBuilder(""), cardViewActivity.accessToken, "", map, "Authorization");
      return map;
   }

   public CardViewAuthRequest(CardViewActivity activity, String url, CartLoadResponseListener listener, CardViewDismissCallback errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.cardViewActivity = activity;
   }
}
