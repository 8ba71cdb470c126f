/*
 * Moves the banner's ViewPager forward each time it runs. The current index lives in the adapter's
 * shared pageIndex field, so each run continues from where the previous one stopped. PageTimerTask
 * posts this task through a Handler, so it runs on that handler's thread.
 */
package app.home2;

import android.util.Log;

import java.util.ArrayList;

public final class PageAdvanceTask implements Runnable {
    public final HomeBannerAdapter fragment;
    public final ArrayList pages;
    public final HomeBannerAdapter.HomeBannerViewHolder listener;

    @Override
    public final void run() {
        Log.d("currenftPage_g_", fragment.pageIndex + "----" + (pages.size() - 1));
        // Starts over from the first page once the index reaches the page count
        if (this.fragment.pageIndex == this.pages.size()) {
            this.fragment.pageIndex = 0;
        } else {
            this.fragment.pageIndex = this.fragment.pageIndex + 1;
        }

        // Starting from 0 with three pages, successive runs pass 1, 2, 3 and then 0 to
        // setCurrentItem.
        this.listener.viewPager.setCurrentItem(this.fragment.pageIndex);
        Log.d("currenftPage__", String.valueOf(this.fragment.pageIndex));
    }

    public PageAdvanceTask(HomeBannerAdapter fragment, ArrayList pages, HomeBannerAdapter.HomeBannerViewHolder listener) {
        this.fragment = fragment;
        this.pages = pages;
        this.listener = listener;
    }
}
