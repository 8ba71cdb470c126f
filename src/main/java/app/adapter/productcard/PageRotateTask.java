/*
 * Advances a banner pager by one page each time it runs, posted to the binding thread's Handler by
 * PageRotateTimerTask. The page index lives in the adapter's currentPage, so every row that
 * auto-slides shares it instead of keeping its own.
 */
package app.adapter.productcard;

import android.util.Log;

import java.util.ArrayList;

public final class PageRotateTask implements Runnable {
    public final HomeBannerAdapter home;
    public final ArrayList items;
    public final HomeBannerAdapter.BannerViewHolder bannerHolder;

    @Override
    public final void run() {
        HomeBannerAdapter home = this.home;
        int currentPage = home.currentPage;
        Log.d("currenftPage_g_", currentPage + "----" + (items.size() - 1));
        int next;
        // The index goes back to 0 once it equals the item count; otherwise it goes up by one.
        if (home.currentPage == items.size()) {
            next = 0;
        } else {
            next = home.currentPage + 1;
        }
        home.currentPage = next;
        bannerHolder.bannerPager.setCurrentItem(next);

        Log.d("currenftPage__", String.valueOf(home.currentPage));
    }

    public PageRotateTask(HomeBannerAdapter home, ArrayList items, HomeBannerAdapter.BannerViewHolder bannerHolder) {
        this.home = home;
        this.items = items;
        this.bannerHolder = bannerHolder;
    }
}
