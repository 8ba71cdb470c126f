/*
 * Delayed task that zeroes the activity's requestCount, reopening DestinationLoadCallback's gate
 * for the next selection.
 */
package app.brand.callbacks;

public final class ResetFlagRunnable implements Runnable {

    public final DestinationLoadCallback owner;

    public ResetFlagRunnable(DestinationLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.requestCount = 0;
    }
}
