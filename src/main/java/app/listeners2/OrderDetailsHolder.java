/*
 * Holder that keeps the MyOrderProductDetails activity so runnables such as ResetFlagRunnable and
 * HolderResetScaleRunnable can reach its fields.
 */
package app.listeners2;

import com.almelor.onedios.activity.MyOrderProductDetails;

import app.adapters2.OrderDetailsAdapter;

/** Callback the order details adapter holds; its click listeners reach the screen through it. */
public final class OrderDetailsHolder implements OrderDetailsAdapter.OrderCallback {
    public final MyOrderProductDetails activity;

    public OrderDetailsHolder(MyOrderProductDetails activity) {
        this.activity = activity;
    }
}
