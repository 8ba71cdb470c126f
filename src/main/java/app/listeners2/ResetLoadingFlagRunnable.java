package app.listeners2;

/**
 * Sets submitCount (the submit guard) on the owner's activity back to 0 when run.
 */
public final class ResetLoadingFlagRunnable
    implements Runnable {

    public final WarrantyActivationListener owner;

    public ResetLoadingFlagRunnable(WarrantyActivationListener owner) {
        this.owner=owner;
    }

    @Override
    public final void run() {
        owner.activity.submitCount=0;
    }

}
