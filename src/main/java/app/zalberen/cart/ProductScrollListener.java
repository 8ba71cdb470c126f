/*
 * Pages the product grid from scroll events. A drag arms isLoadingFlag. onScrolled then compares
 * the visible row count plus the first visible position with the total item count. When the two
 * meet during a downward scroll, it disarms the flag and, if hasNextPage is set, requests the next
 * page.
 */
package app.zalberen.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;

/**
 * Loads the next page when the list is dragged to its last row and the server reported more
 * pages.
 */
public final class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final ZalbeRenProductsRowActivity activity;

    public ProductScrollListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a finger drag arms the flag, so programmatic scrolls alone never load a page.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.isLoadingFlag = Boolean.TRUE;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ZalbeRenProductsRowActivity a = activity;
        // requestCnt holds the visible count, retryCnt the total and pageLimit the first visible
        // position, all refreshed on every scroll event.
        a.requestCnt = a.gridLayoutManager.getChildCount();
        a.retryCnt = a.gridLayoutManager.getItemCount();
        a.pageLimit = a.gridLayoutManager.findFirstVisibleItemPosition();
        // Example: 6 visible children with the first at 14 and 20 items gives 6 + 14 == 20, so the
        // end has been reached; dy > 1 limits this to scrolling down.
        if (dy > 1 && a.isLoadingFlag && a.requestCnt + a.pageLimit == a.retryCnt) {
            a.isLoadingFlag = Boolean.FALSE;
            if (a.hasNextPage) {
                // Cleared before the request so that further scrolls cannot load another page
                // until hasNextPage is set true again.
                a.hasNextPage = false;
                a.paginationProgressLayout.setVisibility(View.VISIBLE);
                a.currentPage += 1;
                // productMode rises by one with each page, alongside currentPage.
                a.productMode = a.productMode + 1;
                try {
                    a.loadProducts(a.productUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
