/*
 * Pull to refresh: resets paging to page 1 and reloads the activity's current productUrl.
 */
package app.zalberen.cart;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;

/**
 * Pull to refresh: reloads page 1 of the current url without the blocking dialog; the response
 * replaces the list (refreshMode 1).
 */
public final class ProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ZalbeRenProductsRowActivity activity;

    public ProductRefreshListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // All three values are set before loadProducts so that the call starts from them;
        // productMode is 1 here, whereas ResetAndReloadClickListener uses 0.
        activity.currentPage = 1;
        activity.productMode = 1;
        activity.refreshMode = 1;
        try {
            activity.loadProducts(activity.productUrl);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed and no request is sent.
            e.printStackTrace();
        }
    }
}
