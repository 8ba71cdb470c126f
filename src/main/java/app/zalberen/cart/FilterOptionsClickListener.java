/*
 * Starts FilterOptions for a result and hands it the activity's current productUrl and its list of
 * first filter keys in a bundle.
 */
package app.zalberen.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almelor.onedios.filteroptions.FilterOptions;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

/**
 * Opens the filter screen for the current product url; its result (request code 1) reloads the
 * list in onActivityResult.
 */
public final class FilterOptionsClickListener implements View.OnClickListener {
    public final ZalbeRenProductsRowActivity activity;

    public FilterOptionsClickListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FilterOptions.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", activity.productUrl);
        // This is the same list that ClearFiltersClickListener empties, so after a clear the
        // filter screen gets an empty list.
        bundle.putStringArrayList("filter_first_key", activity.firstFilterKeys);
        intent.putExtras(bundle);
        // The filter screen's reply comes back to this activity with request code 1.
        activity.startActivityForResult(intent, 1);
    }
}
