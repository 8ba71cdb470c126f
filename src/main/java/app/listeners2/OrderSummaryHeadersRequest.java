/*
 * A Volley GET string request from the order summary screen. Replies go to
 * CreateOrderResponseListener and failures to EmptyRetryListener. The Authorization header is
 * built from the activity's accessTokenHome whenever Volley asks for headers, so it uses the token
 * held at send time.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OrderSummaryHeadersRequest extends StringRequest {
    public final OrderSummaryActivity activity;

    public OrderSummaryHeadersRequest(OrderSummaryActivity orderSummaryActivity, String url, CreateOrderResponseListener orderSuccessListener, EmptyRetryListener orderErrorListener) {
        super(Method.GET, url, orderSuccessListener, orderErrorListener);
        this.activity = orderSummaryActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.accessTokenHome, "", headers, "Authorization");
        return headers;
    }
}
