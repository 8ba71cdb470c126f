/*
 * GET request for the cart view. Replies go to CardRemoveResponseHandler and failures go to
 * CardViewDismissListener.
 */
package app.listeners3;

import app.util.HeaderUtils;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CardViewRequest extends StringRequest {
    public final CartFragment fragment;

    public CardViewRequest(CartFragment fragment, String url, CardRemoveResponseHandler responseListener, CardViewDismissListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The header is built from the fragment's authToken when Volley asks for headers, not when
        // the request is constructed. A fresh map is made on each call.
        HeaderUtils.putHeader(new StringBuilder(), fragment.authToken, "", headers, "Authorization");
        return headers;
    }
}
