package app.listeners2;

import com.almelor.onedios.activity.OrderSummaryActivity;

/**
 * Callback whose only action is calling dismiss() on the order summary screen.
 */
public final class OrderSummaryDismissCallback implements i1.p_2.a_2 {
    public final OrderSummaryActivity activity;

    public OrderSummaryDismissCallback(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
