/*
 * A Volley GET string request for the add-address screen whose Authorization header is derived
 * from the activity's authToken. The pin-code listener receives replies and the dismiss listener
 * receives errors.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.AddAddresses;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddAddressesAuthRequest extends StringRequest {
   public final AddAddresses addAddressesActivity;

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> map = new HashMap<>();
      // The token is read when Volley builds the headers, not when the request is constructed. A
      // fresh map is returned on every call.
      HeaderUtils.appendAndPut(new StringBuilder(""), addAddressesActivity.authToken, "", map, "Authorization");
      return map;
   }

   /**
    * Binds AddressPinCodeListener and AddAddressDismissListener to this request.
    */
   public AddAddressesAuthRequest(AddAddresses addAddressesActivity, String url, AddressPinCodeListener listener, AddAddressDismissListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.addAddressesActivity = addAddressesActivity;
   }
}
