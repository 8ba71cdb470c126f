/*
 * Holds a RequestOrderSummary_Activity for OrderSummaryAdapter's listener interface; the body
 * declares no method of its own.
 */
package app.listeners;

import app.adapters3.OrderSummaryAdapter;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;

public final class OrderSummaryDialogListener implements OrderSummaryAdapter.OrderSummaryListener {
    public final RequestOrderSummary_Activity activity;

    public OrderSummaryDialogListener(RequestOrderSummary_Activity activity) {
        this.activity = activity;
    }
}
