/*
 * Volley GET string request for the orders screen, with its listeners passed to StringRequest and
 * an Authorization header built from the activity's authToken through HeaderUtils.putAppended.
 */
package app.listeners2;

import com.almelor.onedios.activity.MyOrderActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

/**
 * GET request for MyOrderActivity that sends the authorization header.
 */
public final class MyOrderRequest extends StringRequest {
    public final MyOrderActivity activity;

    public MyOrderRequest(MyOrderActivity activity, String url,
                         MyOrderNextStepListener listener, MyOrderDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built per call, so a changed authToken is picked up on the next header
        // read.
        HashMap<String, String> restcall = new HashMap<>();
        HeaderUtils.putAppended(new StringBuilder(""), activity.authToken, "", restcall, "Authorization");
        return restcall;
    }
}
