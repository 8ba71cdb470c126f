/*
 * Resets the fragment's pendingRequests to 0, so DestinationCallback accepts the next banner
 * selection.
 */
package app.home3;

public final class ClearFlagRunnable implements Runnable {

    public final DestinationCallback owner;

    public ClearFlagRunnable(DestinationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.pendingRequests = 0;
    }
}
