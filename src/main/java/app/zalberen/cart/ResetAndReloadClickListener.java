/*
 * Clears the search text and the product list, resets paging to page 1 with productMode 0, and
 * calls loadInitialProducts.
 */
package app.zalberen.cart;

import android.view.View;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

/**
 * The close button of the search box: clears the search text and reloads page 1 of the
 * destination url.
 */
public final class ResetAndReloadClickListener implements View.OnClickListener {
    public final ZalbeRenProductsRowActivity activity;

    public ResetAndReloadClickListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEditText.setText("");
        activity.currentPage = 1;
        activity.productMode = 0;
        // The old rows are removed before the reload starts, so page 1 does not land after stale
        // items.
        activity.products.clear();
        activity.loadInitialProducts();
    }
}
