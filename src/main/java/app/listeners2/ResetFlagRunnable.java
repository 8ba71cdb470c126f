/*
 * Runnable that sets pendingCount on the holder's MyOrderProductDetails back to 0.
 */
package app.listeners2;

/**
 * Reopens the order details screen's tap guard.
 */
public final class ResetFlagRunnable implements Runnable {
    public final OrderDetailsHolder holder;

    public ResetFlagRunnable(OrderDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Zero is the value the guard treats as open.
        holder.activity.pendingCount = 0;
    }
}
