/*
 * Posted by DestinationClickListener after each tap; zeroing clickLock lets the next tap through.
 */
package app.payment.subscriber;

public final class DelayedReset implements Runnable {
    public final DestinationClickListener owner;

    public DelayedReset(DestinationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.clickLock = 0;
    }
}
