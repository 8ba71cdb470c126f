/*
 * GET StringRequest for the card view screen that sends the activity's accessToken as its
 * Authorization header. Replies go to a CartCountResponseListener2 and errors go to a
 * NoOpDismissListener3.
 */
package app.listeners2;

import app.util.HeaderUtils;

import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CardViewAuthorizedRequest extends StringRequest {

    public final CardViewActivity activity;
    public CardViewAuthorizedRequest(CardViewActivity activity, String url, CartCountResponseListener2 listener, NoOpDismissListener3 errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map is built on every call and accessToken is read from the activity at that
        // moment, so the header uses whatever token the activity holds when Volley asks for
        // headers.
        HashMap<String, String> headers = new HashMap<String, String>();
        // Adds the Authorization header built from the access token
        HeaderUtils.appendAndPut(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
