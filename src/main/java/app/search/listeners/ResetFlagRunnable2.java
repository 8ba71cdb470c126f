package app.search.listeners;

import com.almelor.onedios.Search.ProductActionListener;

/**
 * Resets the scroll position of the owner's activity.
 */
public final class ResetFlagRunnable2 implements Runnable {
    public final ProductActionListener owner;

    public ResetFlagRunnable2(ProductActionListener owner) {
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
