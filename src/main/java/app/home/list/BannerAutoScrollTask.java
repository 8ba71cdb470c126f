/*
 * Moves a banner row's pager on by one page each time it runs. HandlerTimerTask posts it through a
 * Handler, and the page count lives in host.currentPage, which all banner rows share.
 */
package app.home.list;

import android.util.Log;

import java.util.ArrayList;

public final class BannerAutoScrollTask implements Runnable {
    public final HomeAdapter host;
    public final ArrayList pages;
    public final HomeAdapter.HomeViewHolder holder;

    public BannerAutoScrollTask(HomeAdapter host, ArrayList pages, HomeAdapter.HomeViewHolder holder) {
        this.host = host;
        this.pages = pages;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Log.d("currenftPage_g_", host.currentPage + "----" + (pages.size() - 1));


        // Counts up and goes back to 0 once the counter equals the page count.
        host.currentPage = host.currentPage == pages.size() ? 0 : ++host.currentPage;

        holder.pager.setCurrentItem(host.currentPage);

        Log.d("currenftPage__", String.valueOf(host.currentPage));
    }
}
