/*
 * Reacts to a tap on a filter group in the filter products screen. It records the tapped group's
 * title and rebuilds five comma-separated query strings from the activity's current selections. It
 * then maps the title to a filterMode, repopulates the groups and refetches filters. Finally it
 * recounts how many groups have a selection and updates the count badge. All state lives on the
 * FilterProductsActivity.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.FilterProductsActivity;

import app.base.BaseActivity;
import app.callbacks.FilterSelectListener;
import app.util.ListUtils;
import app.model2.FilterOption;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class FilterSelectionListener implements FilterSelectListener {

    /**
     * Indexed by the position passed to onItemSelected. Each element must be a FilterOption or the
     * cast throws ClassCastException.
     */
    public final ArrayList items;
    public final FilterProductsActivity activity;

    public FilterSelectionListener(FilterProductsActivity filterActivity, ArrayList items) {
        this.activity = filterActivity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int position) {
        FilterOption selectedItem = (FilterOption) this.items.get(position);
        String groupTitle = selectedItem.title;
        FilterProductsActivity activity = this.activity;
        activity.cachedTitle = groupTitle;

        // Every '[' and ']' is stripped from each selection's toString. For example, "[7, 9]"
        // becomes "7, 9", and brackets inside values are removed too.
        String brandsResult = activity.selectedBrands.toString();
        activity.brandsQuery = brandsResult;
        String cleanedBrands = activity.brandsQuery.replaceAll("\\[|\\]", "");
        activity.brandsQuery = cleanedBrands;
        BaseActivity.logDebug("value", cleanedBrands);
        BaseActivity.logDebug("valuebrandsName", activity.brandsQuery);

        String valueCategory = activity.selectedCategories.toString();
        activity.categoriesQuery = valueCategory;
        String cleanedCategories = activity.categoriesQuery.replaceAll("\\[|\\]", "");
        activity.categoriesQuery = cleanedCategories;
        BaseActivity.logDebug("value", cleanedCategories);

        String valueProduct = activity.selectedProducts.toString();
        activity.productsQuery = valueProduct;
        String cleanedProducts = activity.productsQuery.replaceAll("\\[|\\]", "");
        activity.productsQuery = cleanedProducts;
        BaseActivity.logDebug("value", cleanedProducts);

        String valueWarranty = activity.selectedWarranties.toString();
        activity.warrantyQuery = valueWarranty;
        String cleanedWarranties = activity.warrantyQuery.replaceAll("\\[|\\]", "");
        activity.warrantyQuery = cleanedWarranties;
        BaseActivity.logDebug("value", cleanedWarranties);

        String valueOfferedBy = activity.selectedOffered.toString();
        activity.offeredByQuery = valueOfferedBy;
        String cleanedOfferedBy = activity.offeredByQuery.replaceAll("\\[|\\]", "");
        activity.offeredByQuery = cleanedOfferedBy;
        BaseActivity.logDebug("value", cleanedOfferedBy);

        String groupName = activity.cachedTitle;

        int matchedIndex = -1;
        // Titles must match exactly, including the newline in "Warranty\nperiod". An unknown title
        // leaves filterMode unchanged but still refetches. A null title throws in the string
        // switch.
        switch (groupName) {
            case "Brands":
                matchedIndex = 0;
                break;
            case "Categories":
                matchedIndex = 1;
                break;
            case "Warranty\nperiod":
                matchedIndex = 2;
                break;
            case "Offered by":
                matchedIndex = 3;
                break;
            case "Products":
                matchedIndex = 4;
                break;
        }

        // filterMode numbers do not follow title order: Brands 1, Categories 2, Products 3,
        // Warranty period 4, Offered by 5.
        switch (matchedIndex) {
            case 0:
                activity.filterMode = 1;
                // Only Brands can set hasQueryFilters to 1, and only while appliedFlag is 0. Every
                // other matched group resets it to 0.
                if (activity.appliedFlag == 0) {
                    activity.hasQueryFilters = 1;
                } else {
                    activity.hasQueryFilters = 0;
                }
                // populateFilterGroups runs after filterMode and hasQueryFilters have been updated
                // for the tapped group.
                FilterProductsActivity.populateFilterGroups(activity);
                break;
            case 1:
                activity.filterMode = 2;
                activity.hasQueryFilters = 0;
                FilterProductsActivity.populateFilterGroups(activity);
                break;
            case 2:
                activity.filterMode = 4;
                activity.hasQueryFilters = 0;
                FilterProductsActivity.populateFilterGroups(activity);
                break;
            case 3:
                activity.filterMode = 5;
                activity.hasQueryFilters = 0;
                FilterProductsActivity.populateFilterGroups(activity);
                break;
            case 4:
                activity.filterMode = 3;
                activity.hasQueryFilters = 0;
                FilterProductsActivity.populateFilterGroups(activity);
                break;
        }

        // An UnsupportedEncodingException here is printed and reported as recyclerViewRecall, and
        // the badge update below still runs.
        try {
            activity.fetchFilters();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.userId, "FilterProductsActivity.java", "recyclerViewRecall");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }

        // The count is reset and then rebuilt, so it equals the number of the five groups whose
        // ListUtils.count is non-zero, from 0 to 5. For example, brands and warranties selected
        // gives 2, shown as "2".
        activity.activeFilterCount = 0;
        if (ListUtils.count(activity.selectedBrands) != 0) {
            activity.activeFilterCount += 1;
        }
        if (ListUtils.count(activity.selectedCategories) != 0) {
            activity.activeFilterCount += 1;
        }
        if (ListUtils.count(activity.selectedWarranties) != 0) {
            activity.activeFilterCount += 1;
        }
        if (ListUtils.count(activity.selectedOffered) != 0) {
            activity.activeFilterCount += 1;
        }
        if (ListUtils.count(activity.selectedProducts) != 0) {
            activity.activeFilterCount += 1;
        }

        // A zero count hides the badge layout instead of showing "0".
        if (activity.activeFilterCount != 0) {
            activity.filterCountLayout.setVisibility(View.VISIBLE);
            activity.filterCountText.setText(String.valueOf(activity.activeFilterCount));
        } else {
            activity.filterCountLayout.setVisibility(View.GONE);
        }
    }
}
