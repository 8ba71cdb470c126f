/*
 * Loads the next page of search results when a downward drag reaches the last item. A drag arms
 * the isRefreshing flag. Each scroll stores the layout manager's child count, item count and first
 * visible position in the activity. The first scroll that reaches the end disarms the flag. If
 * listHasMorePages is set, it clears that flag, advances currentPage and requests destinationUrl
 * with a page suffix. Both flags must be set again before another page can load.
 */
package app.search.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.Search.HomePageSearch_Activity;

import java.io.UnsupportedEncodingException;

import logging.LogHelper;

/**
 * Loads the next page of search results once the list is scrolled to its end.
 */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final HomePageSearch_Activity activity;

    public SearchScrollListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a user drag arms loading, so scrolling caused by the code alone never fetches.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.isRefreshing = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // These fields hold the visible child count, the total item count and the first visible
        // position, despite their names.
        activity.selectedFilterIndex = activity.gridLayoutManager.getChildCount();
        activity.totalPages = activity.gridLayoutManager.getItemCount();
        activity.requestCount = activity.gridLayoutManager.findFirstVisibleItemPosition();
        // End check: with 6 rows visible, first visible 14 and 20 items, 6 + 14 == 20 fires.
        // Equality is required, and dy must exceed 1, so only a real downward scroll counts.
        if (dy > 1 && activity.isRefreshing && activity.selectedFilterIndex + activity.requestCount == activity.totalPages) {
            // Disarmed before anything else, so later scroll events from the same drag cannot fire
            // again.
            activity.isRefreshing = false;
            LogHelper.logValue(new StringBuilder("-").append(activity.selectedFilterIndex).append("---").append(activity.totalPages).append("---"), activity.requestCount, "value__");
            if (activity.listHasMorePages) {
                activity.isRefreshing = false;
                // Cleared so no second page is requested until this flag is set again outside this
                // listener.
                activity.listHasMorePages = false;
                activity.paginationProgressLayout.setVisibility(View.VISIBLE);
                activity.currentPage = activity.currentPage + 1;
                activity.loadState++;
                try {
                    // destinationUrl itself is never changed; for "search_key=shoes;" and page 3
                    // this builds "search_key=shoes;page=3;".
                    String MainUrl = activity.destinationUrl + "page=" + String.valueOf(activity.currentPage) + ";";
                    activity.searchKey = MainUrl;
                    Log.e("MainSearchUrl", activity.searchKey);
                    activity.searchProducts(activity.searchKey);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
