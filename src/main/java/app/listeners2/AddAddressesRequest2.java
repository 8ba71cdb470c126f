/*
 * Sends a GET through CacheStringRequest for the add-address screen, passing replies to
 * AddAddressResponseListener and failures to AddAddressesErrorListener.
 */
package app.listeners2;

import app.util.HeaderUtils;

import com.almelor.onedios.activity.AddAddresses;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class AddAddressesRequest2 extends CacheStringRequest {
   public final AddAddresses activity;

   public AddAddressesRequest2(AddAddresses activity, String url, AddAddressResponseListener listener, AddAddressesErrorListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      // A new map is built on every call, so the Authorization header uses activity.authToken as
      // it stands when the request is sent.
      HashMap<String, String> headers = new HashMap<>();
      HeaderUtils.addHeader(new StringBuilder(""), activity.authToken, "", headers, "Authorization");

      return headers;
   }

}
