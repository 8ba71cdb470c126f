/*
 * When run, it sets the product screen's pageIndex back to 0; SelectProductResponseListener posts
 * it 1.5 seconds after each pick.
 */
package app.listeners;

public final class DelayedResetRunnable implements Runnable {
    public final SelectProductResponseListener listener;

    public DelayedResetRunnable(SelectProductResponseListener listener) {
        this.listener = listener;
    }

    @Override

    public final void run() {
        listener.selectProduct.pageIndex = 0;
    }
}
