/*
 * Parses the filter API reply into ServiceOptions entries on FilterProductFragment and, unless
 * filterType is 6, opens ProductsFragment with those results and the user's selected filter lists.
 * The progress dialog closes before parsing, so it goes away even for a malformed body. An errors
 * array only produces a toast, and JSON structure failures go to the fragment's errorLogger.
 */
package app.listeners3;

import android.content.Intent;
import android.os.Bundle;

import com.almelor.onedios.fragments.FilterProductFragment;
import com.almelor.onedios.product.ProductsFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseFragment;
import app.model2.ServiceOptions;

public final class FilterResponseListener implements Response.Listener {
    public final FilterProductFragment fragment;

    public FilterResponseListener(FilterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Object obj) {
        String data = (String) obj;
        BaseFragment.logDebug("rsponceFiltersApidata", data);
        fragment.progressDialog13.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray errArray = jsonObject.optJSONArray("errors");

            // optJSONArray returns null both when errors is absent and when it is not an array, so
            // only a real errors array takes the toast branch.
            if (errArray != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");

            } else {

                // getJSONObject throws when data, filters or filtered_products is missing, sending
                // control to the catch block with no navigation.
                JSONObject responseObject = jsonObject.getJSONObject("data");

                JSONObject responseInfo = responseObject.getJSONObject("filters");
                JSONArray jsonArray = responseInfo.getJSONArray("filtered_products");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject productJson = jsonArray.getJSONObject(i);
                    ServiceOptions product = new ServiceOptions();

                    // Each key lands in the field shown: id in color, discount_percent in code,
                    // discounted_price in subtitle and original_price in description. optString
                    // gives an empty string for any missing key.
                    product.color = productJson.optString("id");
                    product.title = productJson.optString("name");
                    product.bannerUrl = productJson.optString("cover");
                    product.code = productJson.optString("discount_percent");
                    product.subtitle = productJson.optString("discounted_price");
                    product.description = productJson.optString("original_price");

                    // Entries are appended without clearing, so results already in the list stay
                    // and come ahead of these in the extras.
                    fragment.filterOptionsList.add(product);

                }
                // filterType 6 keeps the parsed results in filterOptionsList without opening the
                // products screen.
                if (fragment.filterType == 6) {

                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(fragment.getContext(), ProductsFragment.class);
                    intent.putExtra("filters", "filters");
                    intent.putParcelableArrayListExtra("filtered_product", fragment.filterOptionsList);
                    intent.putStringArrayListExtra("filtered_listOfBrands", fragment.selectedBrands);
                    intent.putStringArrayListExtra("filtered_listOfProduct", fragment.selectedProducts);
                    intent.putStringArrayListExtra("filtered_listOfWarranty", fragment.selectedWarranties);
                    intent.putStringArrayListExtra("filtered_listOfCategory", fragment.selectedCategories);
                    intent.putStringArrayListExtra("filtered_listOffered", fragment.selectedOffered);
                    navigation.ActivityNavigator.startActivity(fragment.getActivity(), intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // A parse failure is logged with userKey and the filtersApi tag; products added
                // before the failure remain in the list.
                fragment.errorLogger.logError(e, fragment.userKey, "filterProductFragment.java", "filtersApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
