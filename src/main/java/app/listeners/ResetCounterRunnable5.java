/*
 * Runnable that sets counter to 0 on the activity reached through the given
 * OrderSummaryDialogListener.
 */
package app.listeners;

public final class ResetCounterRunnable5 implements Runnable {
    public final OrderSummaryDialogListener activity;

    public ResetCounterRunnable5(OrderSummaryDialogListener orderSummaryDialogListener) {
        this.activity = orderSummaryDialogListener;
    }

    @Override
    public final void run() {
        this.activity.activity.counter = 0;
    }
}
