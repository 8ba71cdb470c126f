/*
 * Loads the next page of products when the user scrolls the grid to its end. onScrollStateChanged
 * sets the fragment's isLoading flag when a drag starts. onScrolled stores layout counts in the
 * fragment and, on a downward scroll with the last item in view, clears the flag and requests the
 * next page if hasNextPage allows it.
 */
package app.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;

public final class FirstScrollListener extends RecyclerView.OnScrollListener {
    public final ProductOrdersFragment owner;

    public FirstScrollListener(ProductOrdersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Here loadCount holds the visible child count, retryCount the total item count and
        // scrollState the first visible position.
        this.owner.loadCount = this.owner.gridLayoutManager.getChildCount();
        this.owner.retryCount = this.owner.gridLayoutManager.getItemCount();
        this.owner.scrollState = this.owner.gridLayoutManager.findFirstVisibleItemPosition();
        if (dy > 1) {
            if(this.owner.isLoading) {
                // True when the last item is on screen, for example 10 visible children plus first
                // position 40 equals 50 items.
                if (this.owner.loadCount + this.owner.scrollState == this.owner.retryCount) {
                    // The flag is cleared even without a next page, so checking again needs a new
                    // drag.
                    this.owner.isLoading = false;
                    String TAG = "value__";
                    BackgroundTinter.appendAndLog(new StringBuilder("-").append(this.owner.loadCount).append("---").append(this.owner.retryCount).append("---"), this.owner.scrollState, TAG);
                    if (this.owner.hasNextPage) {
                        this.owner.isLoading = false;
                        // While hasNextPage stays false, later scrolls cannot start another page
                        // request.
                        this.owner.hasNextPage = false;
                        this.owner.paginationLayout.setVisibility(View.VISIBLE);
                        this.owner.pageNumber++;
                        this.owner.showProgress++;
                        try {
                            // If pageNumber was 1, it is now 2 and the URL is selectedTab followed
                            // by "page=2;".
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
            // Only this sets the flag that onScrolled needs before it checks for the end of the
            // list.
            this.owner.isLoading = true;
        }
    }
}
