/*
 * Runnable that sets amountValue on the holder's activity back to zero when it runs.
 */
package app.listeners2;

/** Clears the order-summary tap guard (amountValue) of the holder's activity. */
public final class HolderResetScaleRunnable implements Runnable {
    public final OrderDetailsHolder holder;

    public HolderResetScaleRunnable(OrderDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Zero is the value that marks the guard as open again.
        this.holder.activity.amountValue = 0.0d;
    }
}
