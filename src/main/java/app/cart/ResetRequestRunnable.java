/*
 * Posted by DestinationCallback to set the fragment's requestCount back to 0, so the next
 * dashboard tap can start a request.
 */
package app.cart;

public final class ResetRequestRunnable implements Runnable {

    public final DestinationCallback callback;

    @Override
    public void run() {
        callback.dashboard.requestCount = 0;
    }

    public ResetRequestRunnable(DestinationCallback destinationCallback) {
        this.callback = destinationCallback;
    }
}
