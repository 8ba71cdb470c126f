package app.search.listeners;

import com.almelor.onedios.Search.ProductActionListener;

/**
 * Resets the scroll position of the owner's activity.
 */
public final class ResetFlagRunnable4 implements Runnable {
    public final ProductActionListener owner;

    public ResetFlagRunnable4(ProductActionListener owner) {
        this.owner = owner;
    }

    /**
     * Reads owner.activity when run, not when constructed, then zeroes scrollPosition.
     */
    @Override
    public void run() {
        owner.activity.scrollPosition = 0;
    }
}
