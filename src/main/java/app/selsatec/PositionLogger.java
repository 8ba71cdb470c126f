/*
 * Runnable that logs the fragment's activeTabIndex and then smooth-scrolls tabsRecycler to that
 * position, reading the index at run time rather than at construction.
 */
package app.selsatec;

public final class PositionLogger implements Runnable {
    public final DigitalProductOrdersFragment fragment;

    public PositionLogger(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DigitalProductOrdersFragment fragment = this.fragment;
        android.util.Log.e("position1", "" + fragment.activeTabIndex);
        fragment.tabsRecycler.smoothScrollToPosition(fragment.activeTabIndex);
    }
}
