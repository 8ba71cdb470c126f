package app.listeners2;

/**
 * Sets pendingCount on the owner's activity back to 0 when run.
 */
public final class ResetBusyFlagRunnable
        implements Runnable {

    public final OrderDetailsHolder owner;

    public ResetBusyFlagRunnable(OrderDetailsHolder owner) {
        this.owner=owner;
    }

    @Override
    public final void run() {
        owner.activity.pendingCount=0;
    }

}
