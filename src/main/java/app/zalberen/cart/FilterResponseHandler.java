/*
 * Parses the product list's filter reply into parallel lists on the activity. The reply arrives as
 * a String, is logged and then parsed. A reply that carries an errors array leaves every list as
 * it was. Otherwise all six lists are cleared and refilled together, so index i in each of them
 * describes the same filter option.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.model2.SearchResult;

/**
 * Fills the activity's filter lists from products_with_filters.filter_options: filter_key in
 * filterNames, filter_type in filtertypes, total_filter in filterValues, filter_applied in
 * filterTitles and enabled_filters in filteroptions; filterGroups holds one SearchResult per
 * option (key in title, type in type).
 */
public final class FilterResponseHandler implements Response.Listener {
    public final ZalbeRenProductsRowActivity activity;

    public FilterResponseHandler(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        ZalbeRenProductsRowActivity activity = this.activity;
        BaseActivity.logDebug("filtersResponse", (String) response);
        try {
            JSONObject json = new JSONObject((String) response);
            // optJSONArray gives null when errors is absent or is not an array, so only a real
            // errors array stops here.
            if (json.optJSONArray("errors") != null) {
                return;
            }
            // A missing data, products_with_filters or filter_options throws JSONException here,
            // before the clears below, so the previous lists survive and the exception is only
            // printed.
            JSONArray options = json.getJSONObject("data").getJSONObject("products_with_filters").getJSONArray("filter_options");
            activity.filterNames.clear();
            activity.filtertypes.clear();
            activity.filterValues.clear();
            activity.filterTitles.clear();
            activity.filteroptions.clear();
            activity.filterGroups.clear();
            for (int i = 0; i < options.length(); i++) {
                JSONObject option = options.getJSONObject(i);
                // optString does not throw on a missing key, so every option adds one entry to
                // each list. With three options, all six lists end up with size 3.
                activity.filterNames.add(option.optString("filter_key"));
                activity.filtertypes.add(option.optString("filter_type"));
                activity.filterValues.add(option.optString("total_filter"));
                activity.filterTitles.add(option.optString("filter_applied"));
                activity.filteroptions.add(option.optString("enabled_filters"));
                // Each group repeats the option's filter_key and filter_type so the filter UI can
                // work from one object per option.
                SearchResult group = new SearchResult();
                group.title = option.optString("filter_key");
                group.type = option.optString("filter_type");
                activity.filterGroups.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
