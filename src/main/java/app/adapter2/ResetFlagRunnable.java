/*
 * Sets the activity's pageIndex back to zero when run, reopening DestinationSelectListener for the
 * next selection.
 */
package app.adapter2;

public final class ResetFlagRunnable implements Runnable {
    public final DestinationSelectListener owner;

    public ResetFlagRunnable(DestinationSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.pageIndex = 0;
    }
}
