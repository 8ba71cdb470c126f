package app.listeners2;

import com.almelor.onedios.activity.ReturnPaymentActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/** GET for the return reasons of a sales-order line, with the screen's Authorization header. */
public final class ReturnReasonsRequest extends j1.j_2 {
    public final ReturnPaymentActivity activity;

    public ReturnReasonsRequest(ReturnPaymentActivity activity, String url, ReturnReasonsListener listener, EmptyErrorListener2 errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.putJoined(new StringBuilder(""), activity.authHeader, "", headers, "Authorization");
        return headers;
    }
}
