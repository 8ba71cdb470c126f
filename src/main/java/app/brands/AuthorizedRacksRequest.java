/*
 * A Volley GET request whose string response goes to the racks listeners. The Authorization header
 * is built from the fragment's access token each time Volley asks for headers.
 */
package app.brands;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedRacksRequest extends StringRequest {

    public final ShopFragment fragment;

    public AuthorizedRacksRequest(ShopFragment fragment, String baseUrl, RacksResponseListener responseListener, RacksErrorListener errorListener) {
        super(Method.GET, baseUrl, responseListener, errorListener);

        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is sent as is, with no scheme prefix. The empty-string concatenation turns a
        // null token into the text null.
        headers.put("Authorization", "" + fragment.accessToken + "");
        return headers;
    }
}
