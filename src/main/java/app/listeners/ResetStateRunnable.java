package app.listeners;

/**
 * When run, sets categoryPosition (the tap guard) on the owner's activity back to 0.
 */
public final class ResetStateRunnable implements Runnable {
    public final BrandSelectListener owner;

    public ResetStateRunnable(BrandSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.categoryPosition = 0;
    }
}
