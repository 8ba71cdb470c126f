package app.product.net;

/**
 * Clears the click lock; posted 1.5s after a variant-list tap.
 */
public final class ResetClickLock1_5sRunnable implements Runnable {

    public final ProductItemActionListener activity;

    public ResetClickLock1_5sRunnable(ProductItemActionListener activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Resetting lastIndex to 0 lets the next onShowVariants or onItemClick tap through.
        activity.activity.lastIndex = 0;
    }
}
