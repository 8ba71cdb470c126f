/*
 * On a touch of the bound view, clears every filter selection held by FilterProductFragment, asks
 * the server for the filter lists again and rebuilds the filter adapter. The GraphQL query text is
 * put together from the fragment's brandsParam, categoriesParam, productsParam, warrantyParam and
 * offeredByParam strings, URL-encoded, and handed to fetchFilters. When the device is offline,
 * only a toast is shown and the fragment state stays as it was.
 */
package app.listeners3;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.FilterProductFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.base.BaseFragment;

public final class FilterTouchListener implements View.OnTouchListener {

    public final FilterProductFragment fragment;

    public FilterTouchListener(FilterProductFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only on the down event that starts a gesture, so one gesture resets and refetches once.
     * Returning false lets the view handle the event as well.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (this.fragment.isNetworkConnected()) {
            // A filterType of 0 together with the five emptied selection sets puts the screen back
            // to its unfiltered state.
            this.fragment.filterType = 0;
            this.fragment.selectedBrands.clear();
            this.fragment.selectedProducts.clear();
            this.fragment.selectedWarranties.clear();
            this.fragment.selectedOffered.clear();
            this.fragment.selectedCategories.clear();
            try {
                // Each parameter is placed between double quotes as it stands; for example, with
                // brandsParam "x" and the others empty, the query begins filters(brands:"x"
                // categories:"",products:"",warranty:"",offered_by:"").
                String queryBrand = "\"" + this.fragment.brandsParam + "\" categories:\"" + this.fragment.categoriesParam + "\",products:\""
                        + this.fragment.productsParam + "\",warranty:\"" + this.fragment.warrantyParam + "\",offered_by:\"" + this.fragment.offeredByParam + "\"";

                BaseFragment.logDebug("filtersss", "query { filters(brands:" + queryBrand + ") { filter_brands{"
                        + " id name } filter_period{ name } filter_offered { name } filter_products{ name } filter_categories { name }}}");

                String filterQuery = "query { filters(brands:" + queryBrand + ") { filter_brands{"
                        + " id name } filter_period{ name } filter_offered { name } filter_products{ name } filter_categories { name }}}";
                // URLEncoder turns spaces into + and quotes and braces into percent escapes; UTF-8
                // is a charset every Java platform must support, so this is the only step the
                // catch below guards.
                String filterUrl = "https://www.store.example/integration-api-center/graphql?query=" + URLEncoder.encode(filterQuery, "UTF-8");

                this.fragment.fetchFilters(filterUrl);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    this.fragment.errorLogger.logError(e, this.fragment.userKey, "filterProductFragment.java", "onClicked");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            // Runs whether or not the URL was built, so the adapter is rebuilt from the cleared
            // selections in both cases.
            this.fragment.setupFilterAdapter();
            this.fragment.filterQtyLayout.setVisibility(View.GONE);
        } else {
            BaseFragment.showActivityToast(this.fragment.getActivity(), this.fragment.getString(R.string.Internetcheck));
        }
        // The return is false on every path, so the touch also reaches the view's own handling.
        return false;
    }
}
