/*
 * Clear-filters button handler. It empties the activity's brand, category, tag and extra name
 * lists and its selected keys, then reloads the screen through ActivityNavigator.reload.
 */
package app.product.net;

import android.view.View;

import com.almelor.onedios.product.ProductsRowActivity;

import navigation.ActivityNavigator;

/**
 * Click listener for the "clear filters" button in {@link ProductsRowActivity}.
 */
public final class ClearFiltersClickListener2 implements View.OnClickListener {

    public final ProductsRowActivity activity;

    public ClearFiltersClickListener2(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final ProductsRowActivity a = activity;
        a.brandNames.clear();
        a.categoryNames.clear();
        a.tagNames.clear();
        a.extraNames.clear();
        a.selectedKeys.clear();
        // The reload runs after all five lists have been emptied.
        ActivityNavigator.reload(a);
    }
}
