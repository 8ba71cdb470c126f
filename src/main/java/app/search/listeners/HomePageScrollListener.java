/*
 * Scroll callback for the tab list that brings it to activeTabIndex once. When an event arrives
 * with dx equal to dy, such as the 0,0 call RecyclerView makes after a layout pass, it scrolls to
 * the active tab and sets pageSize to 1. From then on every call returns early.
 */
package app.search.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.Search.HomePageSearch_Activity;

public final class HomePageScrollListener extends RecyclerView.OnScrollListener {
    public final HomePageSearch_Activity activity;

    public HomePageScrollListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        HomePageSearch_Activity activity = this.activity;
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.tabRecyclerView.getLayoutManager();
        // pageSize acts as a one-shot flag in this listener: once it is 1, no further
        // repositioning happens.
        if (activity.pageSize == 1) return;
        // Real scrolls usually have dx different from dy and are ignored; only equal deltas
        // trigger the jump.
        if (dx != dy) return;
        activity.tabRecyclerView.scrollToPosition(activity.activeTabIndex);
        activity.pageSize = 1;
    }
}
