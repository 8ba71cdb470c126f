/*
 * Click listener that keeps the OrderSummaryActivity only to forward taps.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.OrderSummaryActivity;

/**
 * Tap on the address's check image: toggles the address's selection, as a tap on its row does.
 */
public final class OrderSummaryAddressImageClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public OrderSummaryAddressImageClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new OrderSummaryFavouriteClickListener is made per tap, so nothing carries over
        // between taps. The tapped view is passed on unchanged.
        new OrderSummaryFavouriteClickListener(this.activity).onClick(view);
    }
}
