/*
 * Posted by ValueClickListener one second after each click to set the ProductAdapter's clickCount
 * back to 0, reopening the click gate.
 */
package app.orderdetail;

public final class ResetCountRunnable implements Runnable {
    public
    final app.orderdetail.ProductCallback target;

    public ResetCountRunnable(app.orderdetail.ProductCallback productCallback) {
        this.target = productCallback;
    }

    public final void run() {
        this.target.adapter.clickCount = 0;
    }
}
