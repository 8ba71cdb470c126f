/*
 * Sends a GET through CacheStringRequest for the address list, passing replies to
 * DeleteAddressResponseListener and failures to MyAddressesErrorListener.
 */
package app.listeners2;

import app.util.HeaderUtils;

import com.almelor.onedios.activity.MyAddresses;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class MyAddressesRequest extends CacheStringRequest {
   public final MyAddresses activity;

   public MyAddressesRequest(MyAddresses activity, String url, DeleteAddressResponseListener listener, MyAddressesErrorListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      // A new map is built per call, so the Authorization header always carries the activity's
      // current authToken.
      HashMap<String, String> headers = new HashMap<>();
      HeaderUtils.addHeader(new StringBuilder(""), activity.authToken, "", headers, "Authorization");

      return headers;
   }

}
