package app.listeners3;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class CardViewRequest extends j1.j_2 {
    public final CartFragment fragment;

    public CardViewRequest(CartFragment fragment, String url, CardRemoveResponseHandler responseListener, CardViewDismissListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Authorization comes from the fragment's authToken, read on every call, so a refreshed token
     * is used.
     */
    @Override
    public final Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(), fragment.authToken, "", headers, "Authorization");
        return headers;
    }
}
