/*
 * A GET request built on CacheStringRequest that sends the add-address screen's auth token as its
 * Authorization header. Responses go to UpdateAddressResponseListener and failures go to
 * ScrollHolder.
 */
package app.listeners2;

import com.almelor.onedios.activity.AddAddresses;

import java.util.HashMap;
import java.util.Map;

import app.http.CacheStringRequest;

public final class AddressesHeaderRequest extends CacheStringRequest {

    public final AddAddresses addresses;

    public AddressesHeaderRequest(AddAddresses addresses, String url,
                                  UpdateAddressResponseListener listener,
                                  ScrollHolder errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.addresses = addresses;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The token is sent as is, with no scheme prefix. Through string concatenation a null
        // token becomes the text "null".
        params.put("Authorization", "" + addresses.authToken + "");
        return params;
    }
}
