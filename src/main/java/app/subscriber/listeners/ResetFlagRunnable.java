/*
 * Posted by DestinationCallback; running it zeroes the activity's request counter so the next pick
 * is handled.
 */
package app.subscriber.listeners;

public final class ResetFlagRunnable implements Runnable {
    public final DestinationCallback owner;

    public ResetFlagRunnable(DestinationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.requestCounter = 0;
    }
}
