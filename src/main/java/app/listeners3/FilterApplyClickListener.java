/*
 * Applies the chosen filters. It copies each of the filter fragment's five selection collections
 * into a comma-separated string field, builds a GraphQL filters query from them and, when online,
 * passes the URL-encoded query to FilterProductFragment.loadFilters. The query asks for the
 * filtered products with id, name, cover, discount and both prices. Offline, the filter dialog is
 * closed and a toast is shown instead, though the string fields have already been updated.
 */
package app.listeners3;

import android.view.View;

import app.base.BaseFragment;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.FilterProductFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class FilterApplyClickListener implements View.OnClickListener {

    public final FilterProductFragment fragment;

    public FilterApplyClickListener(FilterProductFragment filterProductFragment) {
        this.fragment = filterProductFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterProductFragment filterProductFragment = this.fragment;
        // Type 7 matches no branch in FilterItemSelectListener, so later toggles change no
        // selection until a tapped group title sets filterType again.
        filterProductFragment.filterType = 7;
        BaseFragment.logDebug("brandsLdddist", filterProductFragment.selectedBrands.toString());
        // Calling toString and then removing brackets turns a standard collection such as [Acme,
        // Zen] into Acme, Zen, and an empty one into an empty string; the regex drops every square
        // bracket, including any inside a name.
        filterProductFragment.brandsParam = filterProductFragment.selectedBrands.toString();
        filterProductFragment.brandsParam = filterProductFragment.brandsParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("brandsLdfsfddist", filterProductFragment.brandsParam);
        filterProductFragment.categoriesParam = filterProductFragment.selectedCategories.toString();
        filterProductFragment.categoriesParam = filterProductFragment.categoriesParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("brandsfdLdfsfddist", filterProductFragment.categoriesParam);
        filterProductFragment.productsParam = filterProductFragment.selectedProducts.toString();
        filterProductFragment.productsParam = filterProductFragment.productsParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("brandsfdLdfsfddist", filterProductFragment.productsParam);
        filterProductFragment.warrantyParam = filterProductFragment.selectedWarranties.toString();
        filterProductFragment.warrantyParam = filterProductFragment.warrantyParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("brandsfdLdfsfddist", filterProductFragment.warrantyParam);
        filterProductFragment.offeredByParam = filterProductFragment.selectedOffered.toString();
        filterProductFragment.offeredByParam = filterProductFragment.offeredByParam.replaceAll("\\[|\\]", "");
        BaseFragment.logDebug("brandsfdLdfsfddist", filterProductFragment.offeredByParam);
        // URLEncoder.encode declares UnsupportedEncodingException; UTF-8 is a charset every Java
        // platform must support, so the catch branch is not expected to run.
        try {
            if (filterProductFragment.isNetworkConnected()) {
                // The same query text is logged before it is encoded into the request URL.
                BaseFragment.logDebug("filterssdsds", "query { filters(brands:\"" + filterProductFragment.brandsParam + "\",categories:\"" + filterProductFragment.categoriesParam + "\",products:\"" + filterProductFragment.productsParam + "\",warranty:\"" + filterProductFragment.warrantyParam + "\",offered_by:\"" + filterProductFragment.offeredByParam + "\") { filtered_products { id name cover discount_percent discounted_price original_price }}}");
                FilterProductFragment.loadFilters(filterProductFragment, "https://api.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode("query { filters(brands:\"" + filterProductFragment.brandsParam + "\",categories:\"" + filterProductFragment.categoriesParam + "\",products:\"" + filterProductFragment.productsParam + "\",warranty:\"" + filterProductFragment.warrantyParam + "\",offered_by:\"" + filterProductFragment.offeredByParam + "\") { filtered_products { id name cover discount_percent discounted_price original_price }}}", "UTF-8"));
            } else {
                filterProductFragment.filterDialog.dialog.dismiss();
                BaseFragment.showFragmentToast(filterProductFragment.getContext(), filterProductFragment.getString(R.string.no_internet_connection));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                // The error logger can itself throw UnsupportedEncodingException, hence the nested
                // try that only prints it.
                filterProductFragment.errorLogger.logError(e, filterProductFragment.userKey, "filterProductFragment.java", "onClicked");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
