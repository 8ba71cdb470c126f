/*
 * Empties five of the activity's filter lists in place, then leaves through onBackPressed;
 * filtertypes, filteroptions and filterGroups are left as they are.
 */
package app.zalberen.cart;

import android.view.View;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

/**
 * The header back arrow: drops the filter state, then leaves like the back key.
 */
public final class ClearFiltersClickListener implements View.OnClickListener {
    public final ZalbeRenProductsRowActivity activity;

    public ClearFiltersClickListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterNames.clear();
        activity.filterValues.clear();
        activity.filterTitles.clear();
        activity.filterIds.clear();
        activity.firstFilterKeys.clear();
        // The lists are cleared first, so they are already empty by the time the activity begins
        // to leave.
        activity.onBackPressed();
    }
}
