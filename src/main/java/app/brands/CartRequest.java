/*
 * Volley GET string request for the cart view that sends the shop fragment's access token as the
 * Authorization header. Replies go to CartResponseListener, and errors go to EmptyErrorListener,
 * which ignores them.
 */
package app.brands;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CartRequest extends StringRequest {
    public final ShopFragment fragment;
    @Override
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on each call from the token the fragment holds at that moment.
        Map<String, String> headers = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append(this.fragment.accessToken);
        sb.append("");
        headers.put("Authorization", sb.toString());
        return headers;
    }

    public CartRequest(ShopFragment shopFragment, String str, CartResponseListener adviceResponseListener, EmptyErrorListener adviceResponseListener2) {
        super(Method.GET, str, adviceResponseListener, adviceResponseListener2);
        this.fragment = shopFragment;
    }
}
