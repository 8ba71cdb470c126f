/*
 * Builds a Volley GET string request for the shop fragment that sends the fragment's access token
 * as the Authorization header and passes the reply to BrandsResponseListener or, on failure, to
 * DismissErrorListener.
 */
package app.brands;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class BrandsRequest extends StringRequest {
    public final ShopFragment fragment;
    @Override
    public final Map<String, String> getHeaders() {
        // Volley asks for headers when the request is sent, so the header carries the token the
        // fragment holds at that moment, not the one it held at construction.
        Map<String, String> headers = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append(this.fragment.accessToken);
        sb.append("");
        headers.put("Authorization", sb.toString());
        return headers;
    }

    public BrandsRequest(final ShopFragment requestFragment, String str, BrandsResponseListener
                         orderRefreshListener,
                     DismissErrorListener orderErrorListener) {
        super(Method.GET, str, orderRefreshListener, orderErrorListener);
        this.fragment = requestFragment;
    }
}
