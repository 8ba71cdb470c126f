/*
 * Reacts to a tap on a filter group title in the filter screen. It rebuilds the five
 * comma-separated selection strings and requests the filter option lists (brands, warranty period,
 * offered by, products, categories) with those selections as arguments. It then points filterType
 * at the tapped group and refreshes the summaries. Last, it counts how many groups have selections
 * and shows or hides the badge with that number. The filterType set here decides which selection
 * set FilterItemSelectListener updates on later toggles.
 */
package app.listeners3;

import android.view.View;
import app.base.BaseFragment;
import app.callbacks.FilterSelectListener;
import app.model2.FilterOption;
import app.util.ListUtils;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.FilterProductFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class FilterOptionClickListener implements FilterSelectListener {

    public final FilterProductFragment fragment;
    /**
     * Raw list of FilterOption entries held by reference; the index given to onItemSelected must
     * lie within it.
     */
    public final ArrayList options;

    public FilterOptionClickListener(FilterProductFragment filterProductFragment, ArrayList arrayList) {
        this.fragment = filterProductFragment;
        this.options = arrayList;
    }

    @Override // app.callbacks.FilterSelectListener
    public final void onItemSelected(int i) {
        String title = ((FilterOption) this.options.get(i)).title;
        FilterProductFragment filterProductFragment = this.fragment;
        // Stored on the fragment before the switch below reads it back; a null title would make
        // that String switch throw.
        filterProductFragment.selectedFilterText = title;
        // Uses the same toString and bracket stripping as FilterApplyClickListener: [Acme, Zen]
        // becomes Acme, Zen, and an empty selection becomes an empty string.
        filterProductFragment.brandsParam = filterProductFragment.selectedBrands.toString();
        filterProductFragment.brandsParam = filterProductFragment.brandsParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("value", filterProductFragment.brandsParam);
        BaseFragment.logDebug("valuebrandsName", filterProductFragment.brandsParam);
        filterProductFragment.categoriesParam = filterProductFragment.selectedCategories.toString();
        filterProductFragment.categoriesParam = filterProductFragment.categoriesParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("value", filterProductFragment.categoriesParam);
        filterProductFragment.productsParam = filterProductFragment.selectedProducts.toString();
        filterProductFragment.productsParam = filterProductFragment.productsParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("value", filterProductFragment.productsParam);
        filterProductFragment.warrantyParam = filterProductFragment.selectedWarranties.toString();
        filterProductFragment.warrantyParam = filterProductFragment.warrantyParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("value", filterProductFragment.warrantyParam);
        filterProductFragment.offeredByParam = filterProductFragment.selectedOffered.toString();
        filterProductFragment.offeredByParam = filterProductFragment.offeredByParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("value", filterProductFragment.offeredByParam);
        BaseFragment.logDebug("filtersfilters", "query { filters(brands:\"" + filterProductFragment.brandsParam + "\",categories:\"" + filterProductFragment.categoriesParam + "\",products:\"" + filterProductFragment.productsParam + "\",warranty:\"" + filterProductFragment.warrantyParam + "\",offered_by:\"" + filterProductFragment.offeredByParam + "\") { filter_brands { id name } filter_period { name } filter_offered { name } filter_products { name } filter_categories { name } } }");
        // The request is made before filterType changes, so it depends only on the current
        // selections and not on which group was tapped.
        if (filterProductFragment.isNetworkConnected()) {
            try {
                // fetchFilters receives the full URL with the query encoded as UTF-8. UTF-8 is
                // always supported in Java, so the catch is not expected to run; its logger call
                // needs its own try because it can throw the same exception.
                filterProductFragment.fetchFilters("https://api.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode("query { filters(brands:\"" + filterProductFragment.brandsParam + "\" categories:\"" + filterProductFragment.categoriesParam + "\",products:\"" + filterProductFragment.productsParam + "\",warranty:\"" + filterProductFragment.warrantyParam + "\",offered_by:\"" + filterProductFragment.offeredByParam + "\") { filter_brands{ id name } filter_period{ name } filter_offered { name } filter_products{ name } filter_categories { name }}}", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    filterProductFragment.errorLogger.logError(e, filterProductFragment.userKey, "filterProductFragment.java", "recyclerViewRecall");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // Offline, only a toast is shown; the switch and the badge update below still run.
            BaseFragment.showActivityToast(filterProductFragment.getActivity(), filterProductFragment.getString(R.string.Internetcheck));
        }
        // Switch the shown filter group to the one that was tapped
        switch (filterProductFragment.selectedFilterText) {
            // Titles must match exactly, including the line break in the warranty title; an
            // unmatched title keeps the old filterType and skips refreshFilterSummaries.
            case "Offered by":
                filterProductFragment.filterType = 5;
                FilterProductFragment.refreshFilterSummaries(filterProductFragment);
                break;
            case "Categories":
                filterProductFragment.filterType = 2;
                FilterProductFragment.refreshFilterSummaries(filterProductFragment);
                break;
            case "Products":
                filterProductFragment.filterType = 3;
                FilterProductFragment.refreshFilterSummaries(filterProductFragment);
                break;
            case "Warranty\nperiod":
                filterProductFragment.filterType = 4;
                FilterProductFragment.refreshFilterSummaries(filterProductFragment);
                break;
            case "Brands":
                filterProductFragment.filterType = 1;
                FilterProductFragment.refreshFilterSummaries(filterProductFragment);
                break;
            default:
                break;
        }
        // Count the filter groups that have at least one selection
        filterProductFragment.activeFilterCount = 0;
        // A group counts once if ListUtils.count gives anything but 0, whatever its size: three
        // brands plus one warranty and nothing else gives 2, and the badge reads 2.
        if (ListUtils.count(filterProductFragment.selectedBrands) != 0) {
            filterProductFragment.activeFilterCount++;
        }
        if (ListUtils.count(filterProductFragment.selectedCategories) != 0) {
            filterProductFragment.activeFilterCount++;
        }
        if (ListUtils.count(filterProductFragment.selectedWarranties) != 0) {
            filterProductFragment.activeFilterCount++;
        }
        if (ListUtils.count(filterProductFragment.selectedOffered) != 0) {
            filterProductFragment.activeFilterCount++;
        }
        if (ListUtils.count(filterProductFragment.selectedProducts) != 0) {
            filterProductFragment.activeFilterCount++;
        }
        // A count of zero hides the badge layout and leaves its text as it was; any other count
        // shows the layout and writes the number.
        if (filterProductFragment.activeFilterCount == 0) {
            filterProductFragment.filterQtyLayout.setVisibility(View.GONE);
        } else {
            filterProductFragment.filterQtyLayout.setVisibility(View.VISIBLE);
            filterProductFragment.filterQtyText.setText(String.valueOf(filterProductFragment.activeFilterCount));
        }
    }
}
