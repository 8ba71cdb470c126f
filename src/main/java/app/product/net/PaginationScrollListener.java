/*
 * Pages the product grid. onScrollStateChanged sets isLoading when the user starts dragging.
 * onScrolled then loads the next page once the last item is visible during a downward scroll, but
 * only while hasMorePages is set.
 */
package app.product.net;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.product.ProductsFragment;

import java.io.UnsupportedEncodingException;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final ProductsFragment fragment;

    public PaginationScrollListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // pendingCount receives the visible child count, retryCount the adapter's total item count
        // and scrollPosition the first visible index.
        this.fragment.pendingCount = this.fragment.gridLayoutManager.getChildCount();
        this.fragment.retryCount = this.fragment.gridLayoutManager.getItemCount();
        this.fragment.scrollPosition = this.fragment.gridLayoutManager.findFirstVisibleItemPosition();
        // The end is reached when the visible count plus the first visible index equals the total.
        // Example: 10 visible, first at 30 and 40 items gives 10 + 30 == 40, so a load starts. dy
        // > 1 limits this to downward scrolls.
        if (dy > 1 && this.fragment.isLoading && this.fragment.pendingCount + this.fragment.scrollPosition == this.fragment.retryCount) {
            this.fragment.isLoading = false;
            // hasMorePages is cleared before the request so that later scroll events cannot start
            // a second load. This listener never sets it back to true, so another page loads only
            // after the fragment does.
            if (this.fragment.hasMorePages) {
                this.fragment.isLoading = false;
                this.fragment.hasMorePages = false;
                this.fragment.paginationProgress.setVisibility(View.VISIBLE);
                ProductsFragment productsFragment = this.fragment;
                productsFragment.pageNumber++;
                this.fragment.progressMode++;
                try {
                    this.fragment.loadFilteredProducts();
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag arms a load.
        if (newState == 1) {
            this.fragment.isLoading = true;
        }
    }
}
