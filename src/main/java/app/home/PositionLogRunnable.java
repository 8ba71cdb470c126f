/*
 * Logs the fragment's activeTabIndex, then smooth-scrolls tabsRecycler until that tab position
 * comes into view.
 */
package app.home;

import android.util.Log;

public final class PositionLogRunnable implements Runnable {
    public final ProductOrdersFragment owner;

    public PositionLogRunnable(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Log.e("position1", "" + this.owner.activeTabIndex);
        this.owner.tabsRecycler.smoothScrollToPosition(this.owner.activeTabIndex);
    }
}
