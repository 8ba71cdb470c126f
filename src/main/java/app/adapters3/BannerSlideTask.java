/*
 * Steps one holder's banner pager forward each time it runs. When the index reaches the end of the
 * URL list, it wraps back to the first page.
 */
package app.adapters3;

public final class BannerSlideTask implements Runnable {

    public final HelpAdapter adapter;
    public final HelpAdapter.HelpHolder listener;

    public BannerSlideTask(HelpAdapter adapter, HelpAdapter.HelpHolder listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void run() {
        // bannerIndex and bannerUrls live on the adapter, so every banner row of one adapter
        // shares a single index and list.
        if (adapter.bannerIndex >= adapter.bannerUrls.size()) {
            adapter.bannerIndex = 0;
        }
        // Post-increment shows the stored index and then advances it. Starting from 0 with three
        // URLs, the runs show pages 0, 1 and 2, and the reset above brings the fourth run back to
        // 0.
        listener.bannerPager.setCurrentItem(adapter.bannerIndex++);
    }
}
