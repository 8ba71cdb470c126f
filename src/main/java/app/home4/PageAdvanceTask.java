/*
 * Moves the banner pager forward one page on each run. The current index is kept in the adapter's
 * bannerIndex.
 */
package app.home4;

import android.util.Log;

import java.util.ArrayList;

public final class PageAdvanceTask implements Runnable {
    public final HomeBannerAdapter host;
    public final ArrayList pages;
    public final HomeBannerAdapter.BannerViewHolder listener;

    public PageAdvanceTask(HomeBannerAdapter host, ArrayList pages, HomeBannerAdapter.BannerViewHolder listener) {
        this.host = host;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Log.d("currenftPage_g_", host.bannerIndex + "----" + (pages.size() - 1));
        // wrap back to the first page once the index reaches the page count
        final int nextIndex = (host.bannerIndex == pages.size()) ? 0 : (host.bannerIndex + 1);
        host.bannerIndex = nextIndex;
        listener.viewPagerBanner.setCurrentItem(nextIndex);
        Log.d("currenftPage__", String.valueOf(host.bannerIndex));
    }
}
