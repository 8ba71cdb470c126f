/*
 * A Volley GET string request for the cart screen. Replies go to CartAddResponseListener, and
 * failures go to EmptyCallback2, which ignores them. The Authorization header is rebuilt from the
 * activity's accessToken whenever Volley asks for headers.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CardViewRequest3 extends StringRequest {

    public final CardViewActivity activity;

    public CardViewRequest3(CardViewActivity cardViewActivity, String url, CartAddResponseListener cardErrorListener, EmptyCallback2 emptyCallback2) {
        super(Method.GET, url, cardErrorListener, emptyCallback2);
        this.activity = cardViewActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
