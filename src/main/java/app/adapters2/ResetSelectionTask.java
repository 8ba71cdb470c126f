/*
 * A Runnable that sets the order adapter's pendingIndex back to 0, reaching that adapter through
 * the OrderItemCallback it holds.
 */
package app.adapters2;

public final class ResetSelectionTask implements Runnable {
    public final OrderItemCallback owner;

    public ResetSelectionTask(OrderItemCallback orderItemCallback) {
        this.owner = orderItemCallback;
    }

    @Override
    public void run() {
        this.owner.owner.pendingIndex = 0;
    }
}
