/*
 * Back click handler for the filter screen. When resultChanged is 1 it sets RESULT_OK with an
 * intent carrying the filtered products and the five selection lists under fixed keys; in every
 * case it then calls ActivityNavigator.applyExitTransition.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.FilterProductsActivity;

import navigation.ActivityNavigator;

/**
 * Returns the current filter selection to the caller when leaving the screen.
 */
public final class FilterProductsBackClickListener implements View.OnClickListener {
    public final FilterProductsActivity activity;

    public FilterProductsBackClickListener(FilterProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other value leaves the result untouched, so the caller gets whatever was set before,
        // which by default is canceled.
        if (activity.resultChanged == 1) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("filters", "onBackPressed");
            // The extra keys must match what the receiving screen reads; renaming one here means
            // renaming it there too.
            returnIntent.putParcelableArrayListExtra("filtered_product", activity.filteredProducts);
            returnIntent.putStringArrayListExtra("filtered_listOfBrands", activity.selectedBrands);
            returnIntent.putStringArrayListExtra("filtered_listOfProduct", activity.selectedProducts);
            returnIntent.putStringArrayListExtra("filtered_listOfWarranty", activity.selectedWarranties);
            returnIntent.putStringArrayListExtra("filtered_listOfCategory", activity.selectedCategories);
            returnIntent.putStringArrayListExtra("filtered_listOffered", activity.selectedOffered);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        }
        ActivityNavigator.applyExitTransition(activity);
    }
}
