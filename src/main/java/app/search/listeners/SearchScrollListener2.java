/*
 * Loads the next page of search results when a downward drag reaches the list's end. It works like
 * SearchScrollListener but uses the activity's isFetching and hasMorePages flags and the pageSize,
 * retryCount and itemsPerPage fields. A drag arms isFetching. Reaching the end disarms it, and if
 * hasMorePages is set, that flag is cleared, currentPage advances and destinationUrl is requested
 * with a page suffix.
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
public final class SearchScrollListener2 extends RecyclerView.OnScrollListener {
    public final HomePageSearch_Activity activity;

    public SearchScrollListener2(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a user drag arms loading; scrolling started by the code alone does not fetch.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.isFetching = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Despite their names, these hold the visible child count, the total item count and the
        // first visible position.
        activity.pageSize = activity.gridLayoutManager.getChildCount();
        activity.retryCount = activity.gridLayoutManager.getItemCount();
        activity.itemsPerPage = activity.gridLayoutManager.findFirstVisibleItemPosition();
        // End check: 8 visible + first visible 32 == 40 items fires. Exact equality is needed, and
        // dy must exceed 1, so only a downward scroll counts.
        if (dy > 1 && activity.isFetching && activity.pageSize + activity.itemsPerPage == activity.retryCount) {
            // Disarmed at once, so later callbacks from the same drag cannot trigger again.
            activity.isFetching = false;
            LogHelper.logValue(new StringBuilder("-").append(activity.pageSize).append("---").append(activity.retryCount).append("---"), activity.itemsPerPage, "value__");
            if (activity.hasMorePages) {
                activity.isFetching = false;
                // Blocks further page requests until this flag is set true again outside this
                // listener.
                activity.hasMorePages = false;
                activity.paginationProgressLayout.setVisibility(View.VISIBLE);
                activity.currentPage = activity.currentPage + 1;
                activity.loadState++;
                try {
                    // The page suffix is added to an unchanged destinationUrl, so
                    // "search_key=shoes;" with page 4 gives "search_key=shoes;page=4;".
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
