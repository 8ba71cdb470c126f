/*
 * Empties the fragment's five filter collections (brand, category, color, price and sort) and then
 * hands the fragment to ActivityNavigator.restart.
 */
package app.product.net;

import android.view.View;

import navigation.ActivityNavigator;

import com.almelor.onedios.product.ProductsFragment;

public final class ClearFiltersClickListener implements View.OnClickListener {
    public final ProductsFragment fragment;

    public ClearFiltersClickListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.brandFilters.clear();
        this.fragment.categoryFilters.clear();
        this.fragment.colorFilters.clear();
        this.fragment.priceFilters.clear();
        this.fragment.sortFilters.clear();
        // The filters are cleared first so that whatever the restart reloads sees them empty.
        ActivityNavigator.restart(this.fragment);
    }
}
