/*
 * Touch handler for the reset control on the filter products screen. When online with a selection
 * applied, it clears every selected-filter list and counter and asks the activity to fetch the
 * unfiltered filter set. It then rebuilds the filter list and hides the count badge. When offline
 * it only shows the connectivity toast.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.FilterProductsActivity;

import java.io.UnsupportedEncodingException;

public final class FilterProductsResetTouchListener implements View.OnTouchListener {
    public final FilterProductsActivity activity;

    public FilterProductsResetTouchListener(FilterProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FilterProductsActivity activity = this.activity;
        if(activity.isNetworkConnectedCached()) {
            // onTouch runs for each event of a gesture. Setting selectionFound to 0 makes later
            // events of the same gesture skip the reset, while offline each event shows the toast
            // again.
            if(activity.selectionFound == 1) {
                activity.selectionFound = 0;
                activity.filterMode = 0;
                activity.resultChanged = 1;
                activity.selectedBrands.clear();
                activity.selectedProducts.clear();
                activity.selectedWarranties.clear();
                activity.selectedOffered.clear();
                activity.selectedCategories.clear();
                activity.appliedFlag = 0;
                activity.hasQueryFilters = 0;
                activity.brandsAdded = 0;
                activity.periodAdded = 0;
                activity.offeredAdded = 0;
                activity.productsAdded = 0;
                activity.categoriesAdded = 0;

                try {
                    // Only written to the debug log; the fetch itself is done by fetchFilters.
                    BaseActivity.logDebug("filtersss",
                            "query { filters(brands:\"\" categories:\"\",products:\"\",warranty:\"\",offered_by:\"\" "
                            + GraphqlQueryBuilder.channelParams
                            + ") { filter_brands{ id name } filter_period{ name } filter_offered { name } filter_products{ name } filter_categories { name }}}");
                    activity.fetchFilters();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                    try {
                        activity.errorReporter.logError(e, activity.userId, "filterProductsActivity.java", "onClicked");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }

                // Runs even when fetchFilters threw, so the list is rebuilt from the
                // already-cleared selections.
                activity.setupFilterList();
                activity.filterCountLayout.setVisibility(View.GONE);
            }
        } else {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still sees
        // it.
        return false;
    }
}
