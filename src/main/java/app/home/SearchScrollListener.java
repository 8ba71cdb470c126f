/*
 * Requests the next page of search results when the grid is scrolled to its end. A drag start sets
 * the fragment's isLoading flag. Each scroll event stores layout counts in the fragment, and a
 * downward scroll that shows the last item clears the flag and, when hasNextPage is set, loads the
 * next page.
 */
package app.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final ProductOrdersFragment owner;

    public SearchScrollListener(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // selectedIndex1 holds the visible child count, selectedIndex2 the total item count and
        // selectedIndex3 the first visible position.
        this.owner.selectedIndex1 = this.owner.gridLayoutManager.getChildCount();
        this.owner.selectedIndex2 = this.owner.gridLayoutManager.getItemCount();
        this.owner.selectedIndex3 = this.owner.gridLayoutManager.findFirstVisibleItemPosition();
        if (dy > 1) {
            if(this.owner.isLoading) {
                // Equality marks the last item as visible, for example 6 children plus first
                // position 54 equals 60 items.
                if (this.owner.selectedIndex1 + this.owner.selectedIndex3 == this.owner.selectedIndex2) {
                    // Cleared even without a next page, so another check waits for a new drag.
                    this.owner.isLoading = false;
                    String TAG = "value__";
                    BackgroundTinter.appendAndLog(new StringBuilder("-").append(this.owner.selectedIndex1).append("---").append(this.owner.selectedIndex2).append("---"), this.owner.selectedIndex3, TAG);
                    if (this.owner.hasNextPage) {
                        this.owner.isLoading = false;
                        // While hasNextPage remains false, this listener cannot start another page
                        // request.
                        this.owner.hasNextPage = false;
                        this.owner.paginationLayout.setVisibility(View.VISIBLE);
                        this.owner.pageNumber++;
                        this.owner.showProgress++;
                        try {
                            // If pageNumber was 3, it is now 4 and the URL is selectedTab followed
                            // by "page=4;".
                            Log.e("MainSearchUrl", this.owner.currentUrl = this.owner.selectedTab + "page=" + String.valueOf(this.owner.pageNumber) + ";");
                            this.owner.loadProducts(this.owner.currentUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 1: the user started dragging the list
        if (newState == 1) {
            // This is the only place that re-arms the check in onScrolled after it has been
            // cleared.
            this.owner.isLoading = true;
        }
    }
}
