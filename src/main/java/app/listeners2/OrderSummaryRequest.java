/*
 * Builds the authorized GET request for the order summary screen, with
 * OrderNextStepResponseHandler as the response handler and OrderSummaryDismissCallback as the
 * error handler.
 */
package app.listeners2;

import com.almelor.onedios.activity.OrderSummaryActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;

public final class OrderSummaryRequest extends StringRequest {
    public final OrderSummaryActivity activity;

    public OrderSummaryRequest(final OrderSummaryActivity activity, final String urlPart1, final OrderNextStepResponseHandler responseHandler, final OrderSummaryDismissCallback dismissCallback) {
        super(Method.GET, urlPart1, responseHandler, dismissCallback);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> params = new HashMap<>();
        // The token is read from the activity's accessTokenHome when the headers are built and is
        // sent as the Authorization header.
        HeaderUtils.addHeader(new StringBuilder(""), activity.accessTokenHome, "", params, "Authorization");

        return params;
    }
}
