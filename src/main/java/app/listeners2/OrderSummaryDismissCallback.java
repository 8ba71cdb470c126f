/*
 * Volley error listener for the order summary screen that only calls dismiss(). The error itself
 * is neither logged nor shown.
 */
package app.listeners2;

import com.almelor.onedios.activity.OrderSummaryActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OrderSummaryDismissCallback implements Response.ErrorListener {
    public final OrderSummaryActivity activity;

    public OrderSummaryDismissCallback(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
