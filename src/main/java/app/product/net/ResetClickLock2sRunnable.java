package app.product.net;

/**
 * Clears the click lock; posted 2s after an item tap.
 */
public final class ResetClickLock2sRunnable implements Runnable {

    public final ProductItemActionListener activity;

    public ResetClickLock2sRunnable(ProductItemActionListener activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Resetting lastIndex to 0 lets the next onItemClick or onShowVariants tap through.
        activity.activity.lastIndex = 0;
    }
}
