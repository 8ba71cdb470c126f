/*
 * Loads the next page of products when the user drags the grid to its end. A drag (state 1) arms
 * pendingFlag. A later downward scroll that reaches the last item disarms it and, if hasMorePages
 * is set, clears that flag too. It then shows the pagination spinner, increments pageNumber and
 * loadMode, and calls fetchFilteredProducts. With both flags cleared, further scroll events cannot
 * start another fetch until something sets them again.
 */
package app.product.net;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.product.ProductsRowActivity;

import java.io.UnsupportedEncodingException;

/**
 * Scroll listener that drives pagination for {@link ProductsRowActivity}.
 */
public final class ProductScrollListener extends RecyclerView.OnScrollListener {

    public final ProductsRowActivity activity;

    public ProductScrollListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 1) {
            activity.pendingFlag = Boolean.TRUE;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final ProductsRowActivity a = activity;
        a.scrollOffset = a.gridLayoutManager.getChildCount();
        a.retryCount = a.gridLayoutManager.getItemCount();
        a.selectedIndex = a.gridLayoutManager.findFirstVisibleItemPosition();
        if (dy > 1 && a.pendingFlag
                && a.scrollOffset + a.selectedIndex == a.retryCount) {
            a.pendingFlag = Boolean.FALSE;
            if (a.hasMorePages) {
                // pendingFlag was already cleared on the line above.
                a.pendingFlag = Boolean.FALSE;
                a.hasMorePages = false;
                a.paginationProgressLayout.setVisibility(View.VISIBLE);
                a.pageNumber += 1;
                a.loadMode = a.loadMode + 1;
                try {
                    a.fetchFilteredProducts();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
