package app.listeners;

/**
 * When run, sets clickGuard on the owner's activity back to 0.
 */
public final class ResetStateRunnable implements Runnable {
    public final AddressResponseListener owner;

    public ResetStateRunnable(AddressResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.clickGuard = 0;
    }
}
