/*
 * Pages in more products as the grid is scrolled. A drag start sets the fragment's isLoading flag.
 * Every scroll event stores and logs layout counts, and a downward scroll that brings the last
 * item into view clears the flag and, when hasNextPage is set, fetches the following page.
 */
package app.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final ProductOrdersFragment owner;

    public PagingScrollListener(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // selectedIndex1 receives the visible child count, selectedIndex2 the total item count and
        // selectedIndex3 the first visible position.
        this.owner.selectedIndex1 = this.owner.gridLayoutManager.getChildCount();
        this.owner.selectedIndex2 = this.owner.gridLayoutManager.getItemCount();
        this.owner.selectedIndex3 = this.owner.gridLayoutManager.findFirstVisibleItemPosition();
        String TAG = "value__";
        // This log runs on every scroll event in either direction, before any of the checks below.
        BackgroundTinter.appendAndLog(new StringBuilder("-").append(this.owner.selectedIndex1).append("---").append(this.owner.selectedIndex2).append("---"), this.owner.selectedIndex3, TAG);
        if (dy > 1) {
            if(this.owner.isLoading) {
                // Exact equality with the item count marks the end of the list, for example 8
                // children plus first position 42 equals 50.
                if (this.owner.selectedIndex1 + this.owner.selectedIndex3 == this.owner.selectedIndex2) {
                    // Cleared even when no page follows, so the next check needs a fresh drag.
                    this.owner.isLoading = false;
                    BackgroundTinter.appendAndLog(new StringBuilder("-").append(this.owner.selectedIndex1).append("---").append(this.owner.selectedIndex2).append("---"), this.owner.selectedIndex3, TAG);
                    if (this.owner.hasNextPage) {
                        this.owner.isLoading = false;
                        // While hasNextPage stays false, further scrolling cannot send another
                        // request.
                        this.owner.hasNextPage = false;
                        this.owner.paginationLayout.setVisibility(View.VISIBLE);
                        this.owner.pageNumber++;
                        this.owner.showProgress++;
                        try {
                            // With pageNumber raised from 2 to 3, the URL becomes selectedTab
                            // followed by "page=3;".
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
