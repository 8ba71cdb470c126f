/*
 * Zeroes CartFragment's itemCount and requestCount, the click guards that CardItemListener sets,
 * so cart row actions are accepted again.
 */
package app.listeners3;

public final class ResetCountersRunnable implements Runnable {

    public final CartFragment owner;

    public ResetCountersRunnable(CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.itemCount = 0;
        this.owner.requestCount = 0;
    }
}
