/*
 * Shows a two-pane filter screen: a left list of filter keys and a checkbox list of the values for
 * one key. Both are filled from a Volley GET whose response carries the options, a base URL and
 * the applied URL parameters. fetchFilters loads the data for the current url and rebuilds both
 * lists. The apply and clear listeners change this activity's public fields, which serve as shared
 * state, and then call applyFilters or fetchFilters. applyFilters splices the chosen key's values
 * into a new URL and either returns it as the activity result or reloads with it.
 */
package com.almelor.onedios.filteroptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.filter.FilterCheckAdapter;
import app.filter.FilterTvAdapter;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.base.BaseActivity;
import app.parcel.item.ParcelItem;
import app.parcel.item.ParcelPayload;
import app.search.listeners.AppHelpers;
import couponcode.ui.AppUtils;
import filter.FilterOptionsCallback;
import filter.FilterOptionsClickListener;
import filter.FilterOptionsListener;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterOptions extends BaseActivity {

    /**
     * Filter URL handed to the query builder on each fetch. It is set from the launching intent,
     * rebuilt by applyFilters and reset to mainUrl by the clear tap.
     */
    public String url = "";
    /**
     * filterKey and filterType come from the response entry matching targetFilterKey and name the
     * filter shown in the checkbox list.
     */
    public String filterKey = "";
    public String filterType = "";
    public String filterValue = "";
    /**
     * Query part built by applyFilters, e.g. first_filter_key=Brands;filter_keys=Brands:A,B~.
     */
    public String filterQuery = "";
    /**
     * leftSelectedName is handed to the left list adapter, and targetFilterKey picks which
     * response entry fills the checkbox list. Both start as Brands, and the clear tap resets them
     * to Brands.
     */
    public String leftSelectedName = "Brands";
    public String targetFilterKey = "Brands";
    /**
     * Applied-filter string from the last response, with '~' ending each key's entry. applyFilters
     * removes the current key's entry from it.
     */
    public String urlParam = "";
    /**
     * action decides whether applyFilters finishes with a result ("apply") or refetches. mainUrl
     * and appliedCount come from the last response.
     */
    public String action = "", appliedCount = "", mainUrl = "";

    public AppPreferences appPreferences;
    public RecyclerView leftListRv, checkBoxListRv;
    public RelativeLayout mainLayout;
    public LinearLayout applyLayout, filterLayout, backArrowLayout;
    public TextView clearTextView, applyTextView, titleTextView;
    public ImageView backArrowImage;
    public FilterCheckAdapter adapter;
    /**
     * Tap throttle shared by the apply and clear listeners. A tap is accepted only at 0 and raises
     * the counter, and a delayed task sets it back to 0.
     */
    public int clickGuard = 0;
    public String authToken, userId;
    public Boolean enabled = true;

    public int selectedIndex = 0;

    /**
     * Holds entries of the form key:[values]~ added by the apply tap. It is emptied at the start
     * of each fetch response.
     */
    public final ArrayList<String> appliedEntries = new ArrayList<>();
    /**
     * selectedValues holds the values ticked for filterKey and is seeded from that key's applied
     * values on each response. fFilterKeys comes from the launching intent; its first element
     * becomes first_filter_key when urlParam is non-empty.
     */
    public ArrayList<String> selectedValues = new ArrayList<>(), fFilterKeys = new ArrayList<>();

    public final java.util.ArrayList<ParcelPayload> filterItems = new java.util.ArrayList<>();

    public ErrorLogger errorReporter;
    public String selectedLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_options);

        applyStatusBarColor();

        appPreferences = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, appPreferences);
        // Each request sends this value as its Authorization header.
        authToken = "Bearer " + appPreferences.getToken();
        userId = appPreferences.getId();

        // filter_first_key is read only when a url extra is present. Otherwise fFilterKeys keeps
        // the empty list from its initializer and url stays empty.
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
            fFilterKeys = getIntent().getStringArrayListExtra("filter_first_key");
        }

        leftListRv = findViewById(R.id.filteroption_leftlistRv);
        checkBoxListRv = findViewById(R.id.filteroption_listRvCheckBox);
        mainLayout = findViewById(R.id.filteroption_MainLL);
        applyLayout = findViewById(R.id.filter_LLApply);
        filterLayout = findViewById(R.id.filterLL);
        backArrowLayout = findViewById(R.id.backarrofilter);
        backArrowImage = findViewById(R.id.back_arrowImg);
        filterLayout.setVisibility(View.VISIBLE);
        applyLayout.setVisibility(View.GONE);
        clearTextView = findViewById(R.id.filteroption_clearTv);
        applyTextView = findViewById(R.id.filteroption_applyTv);
        titleTextView = findViewById(R.id.textView);

        BaseActivity.setBottomDownBtnColor(this, clearTextView, appPreferences.getHeaderBg());
        setBottomDownBtn2Color(this, applyTextView, appPreferences.getButtonColor());
        AppUtils.applyBackgroundColor(appPreferences, mainLayout);
        AppUtils.applyTextColor(appPreferences, titleTextView);
        AppHelpers.applyColorFilter(appPreferences, backArrowImage);

        // The three listeners hold this activity and act on its public fields.
        backArrowLayout.setOnClickListener(new FilterOptionsClickListener(this));
        clearTextView.setOnClickListener(new ClearClickListener(this));
        applyTextView.setOnClickListener(new ApplyClickListener(this));

        fetchFilters();

    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);

    }

    /**
     * Loads filter options for the current url and rebuilds both lists. The progress dialog shown
     * first is dismissed on a response, on an error and when the retry policy gives up.
     */
    public final void fetchFilters() {

        showProgressDialog(this);

        // Requests page 1 of the filter_listing query, built from url and userId.
        String urla = GraphqlQueryBuilder.buildProductsWithFiltersUrl(1, "filter_listing", url, userId);
        Request stringRequest = new CacheStringRequest(Request.Method.GET, urla,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object o) {
                        String response = (String) o;

                        logDebug("filterOption__", response);

                        dismiss();

                        // Both lists are cleared before parsing, so a reload drops unapplied ticks
                        // and entries from any earlier apply.
                        appliedEntries.clear();
                        selectedValues.clear();


                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONObject jobjData = jobj.getJSONObject("data");

                            // ====================== PRODUCTS WITH FILTERS ======================
                            filterItems.clear();
                            JSONObject productsWithFilters =
                                    jobjData.getJSONObject("products_with_filters");
                            urlParam = productsWithFilters.optString("url_param");
                            mainUrl = productsWithFilters.optString("main_url");
                            Log.d("url_param_res", urlParam + "\n" + mainUrl);
                            appliedCount = productsWithFilters.optString("applied_filter_keys_count");

                            JSONArray filterOptions = productsWithFilters
                                    .getJSONArray("filter_options");

                            for (int i = 0; i < filterOptions.length(); i++) {
                                JSONObject filterObj = filterOptions.getJSONObject(i);
                                ParcelPayload parcelPayload = new ParcelPayload();

                                // Payload fields are reused: subtitle holds the type, url the
                                // comma list of all values, and image the comma list of applied
                                // values.
                                parcelPayload.title = filterObj.optString("filter_key");
                                parcelPayload.subtitle = filterObj.optString("filter_type");
                                parcelPayload.url = filterObj.optString("total_filter");
                                parcelPayload.image = filterObj.optString("filter_applied");

                                // ---------- STEP 1: totalFilter ----------
                                String totalFilterString = filterObj.optString("total_filter");

                                String filterApplied = filterObj.optString("filter_applied");
                                String enableFilter = filterObj.optString("enabled_filters");

                                logDebug("total_filte_r", filterObj.optString("total_filter"));
                                logDebug("filter_applied_app", filterApplied);

                                // Each comma string is split as is, with no trimming. An empty
                                // string splits into one empty value, so an empty total_filter
                                // gives a single blank item.
                                ArrayList<String> temp = new ArrayList<String>(Arrays.asList(totalFilterString.split(",")));
                                ArrayList<String> total_filter_arrayList = new ArrayList<>();
                                total_filter_arrayList.clear();

                                // An empty filter_applied leaves the applied list empty; otherwise
                                // the list holds its split values.
                                if (filterApplied.equals("") && filterApplied.isEmpty()) {
                                    total_filter_arrayList.clear();
                                } else {
                                    ArrayList<String> filterapply = new ArrayList<String>(Arrays.asList(filterApplied.split(",")));
                                    for (int r = 0; r < filterapply.size(); r++) {
                                        total_filter_arrayList.add(filterapply.get(r));
                                    }
                                }
                                parcelPayload.tags = total_filter_arrayList;

                                logDebug("filter_applied___", String.valueOf(total_filter_arrayList.size()));

                                // enabled_filters is split the same way and passed to the checkbox
                                // adapter along with the items.
                                ArrayList<String> temp2 = new ArrayList<String>(Arrays.asList(enableFilter.split(",")));
                                ArrayList<String> enable_filter_arrayList = new ArrayList<>();
                                enable_filter_arrayList.clear();

                                for (int p = 0; p < temp2.size(); p++) {
                                    enable_filter_arrayList.add(temp2.get(p));
                                }
                                logDebug("enableFilter__", String.valueOf(enable_filter_arrayList.size()));
                                parcelPayload.categories = enable_filter_arrayList;

                                // ---------- STEP 2: MyList items ----------
                                ArrayList<ParcelItem> myList = new ArrayList<>();


                                // Example: total_filter "A,B,C" with filter_applied "B" gives
                                // items A, B and C, with only B flagged.
                                for (int j = 0; j < temp.size(); j++) {
                                    String value = temp.get(j);
                                    ParcelItem parcelItem = new ParcelItem();
                                    parcelItem.text = value;

                                    // ---------- STEP 3: checkbox logic ----------
                                    if (total_filter_arrayList.contains(value)) {
                                        parcelItem.flag = true;
                                    } else {
                                        parcelItem.flag = false;
                                    }
                                    myList.add(parcelItem);
                                    logDebug("myList__", String.valueOf(temp.get(j)));
                                }

                                String filter_key = filterObj.optString("filter_key");
                                // Only the entry whose key equals targetFilterKey fills the
                                // checkbox list and sets filterKey, filterType and the starting
                                // selectedValues. If no entry matches, the previous checkbox
                                // adapter stays in place.
                                if (targetFilterKey.equals(filter_key)) {
                                    filterType = filterObj.optString("filter_type");
                                    filterKey = filterObj.optString("filter_key");
                                    selectedValues.addAll(total_filter_arrayList);
                                    setupAdapter(FilterOptions.this, myList, enable_filter_arrayList);
                                }
                                parcelPayload.items = myList;
                                filterItems.add(parcelPayload);
                                // The left adapter is recreated after each option is added, so
                                // after the loop it holds every option.
                                FilterTvAdapter filterTvAdapter = new FilterTvAdapter(FilterOptions.this, filterItems, leftSelectedName,
                                        new FilterOptionsCallback(FilterOptions.this));
                                leftListRv.setAdapter(filterTvAdapter);

                            }
                        } catch (JSONException e) {
                            // A malformed response is reported through errorReporter. Options
                            // parsed before the failure remain in filterItems and in the left
                            // list.
                            e.printStackTrace();
                            try {
                                errorReporter.logError(e, userId, "FilterProductsActivity.java", "filtersAllDataApi");
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                unsupportedEncodingException.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // A network failure only closes the progress dialog, and both lists keep their
                // previous content.
                dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + authToken);
                return headers;
            }
        };


        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
        // Sets a 50000 ms timeout. retry() dismisses the dialog and rethrows, which makes Volley
        // give up after the first failure instead of trying again.
        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public final int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public final void retry(VolleyError error) throws VolleyError {
                dismiss();
                throw error;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }
        };
        stringRequest.setRetryPolicy(retryPolicy);
    }


    /**
     * Replaces the checkbox list adapter with the given items and enabled values and hands this
     * activity to FilterOptionsListener.
     */
    public static void setupAdapter(FilterOptions options, ArrayList<ParcelItem> items, ArrayList<String> enableKey) {
        options.adapter = new FilterCheckAdapter(options, items, enableKey, new FilterOptionsListener(options));
        options.checkBoxListRv.setAdapter(options.adapter);
        options.adapter.notifyDataSetChanged();
    }

    /**
     * Builds the new filter URL from appliedEntries, filterKey, urlParam and mainUrl. It then
     * either finishes with that URL or reloads with it, depending on action.
     */
    public static void applyFilters(FilterOptions filterOptions) {
        filterOptions.url = "";
        // Stripping every bracket flattens both the entry list and the inner value lists, so
        // ["Brands:[A, B]~"] becomes Brands:A, B~. The appended ';' makes the end ~;, which is
        // folded back to ~, and a '~,' between entries is folded the same way.
        String raw = filterOptions.appliedEntries.toString().replaceAll("\\[|\\]", "");
        String selectValue1 = raw + ";";
        selectValue1 = selectValue1.replaceAll("~,", "~").replaceAll("~;", "~");
        logDebug("key_value__", filterOptions.filterKey);
        // If fFilterKeys is empty, the facet is blank.
        String facet = filterOptions.fFilterKeys.size() > 0 ? filterOptions.fFilterKeys.get(0) : "";
        logDebug("key_value_____", filterOptions.filterKey + "----" + filterOptions.fFilterKeys.toString());
        logDebug("selectValue13_____", selectValue1);
        // When parameters already exist, the current key's old entry is removed and the rest is
        // appended. Otherwise the query stands alone.
        if (!filterOptions.urlParam.equals("")) {
            String key = filterOptions.filterKey + ":";
            logDebug("key__hhhh_", key);
            logDebug("url_param__", filterOptions.urlParam);
            // Drop the current key's old entry, up to and including its '~' terminator
            StringBuffer sb = new StringBuffer(filterOptions.urlParam);
            // Example: urlParam Color:Red~Brands:X~ with key Brands: becomes Color:Red~. If the
            // key is absent, indexOf gives -1, charAt throws at once and urlParam is unchanged. If
            // no '~' follows the key, everything from the key to the end is deleted before charAt
            // throws.
            int startIndex = sb.indexOf(key);
            try {
                while (sb.charAt(startIndex) != '~') {
                    sb.deleteCharAt(startIndex);
                }
                sb.deleteCharAt(startIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logDebug("sb___", sb.toString());
            filterOptions.urlParam = sb.toString();
            // Example: facet Brands, entry Brands:A, B~ and urlParam Color:Red~ give mainUrl +
            // first_filter_key=Brands;filter_keys=Brands:A,B~Color:Red~; once the ';' is appended.
            String selectValueString = selectValue1.replaceAll(", ", ",");
            filterOptions.filterQuery = "first_filter_key=" + facet + ";filter_keys=" + selectValueString;
            filterOptions.filterQuery = filterOptions.filterQuery.replace("", "");
            logDebug("selectValueList2_h__", "" + selectValueString);
            logDebug("finalUrl_h__", filterOptions.filterQuery + ";");
            filterOptions.url = filterOptions.mainUrl + filterOptions.filterQuery + filterOptions.urlParam;
            logDebug("filterURL-1-", "" + filterOptions.url);
            filterOptions.url = filterOptions.url.replace(";~", "~");
            filterOptions.url = filterOptions.url + ";";

        } else {
            // Here first_filter_key is filterKey itself, and with an empty urlParam the URL is
            // mainUrl + first_filter_key=Brands;filter_keys=Brands:A,B~;.
            String selectValueString = selectValue1.replaceAll("; ", ",");
            filterOptions.filterQuery = "first_filter_key=" + filterOptions.filterKey + ";filter_keys=" + selectValueString;
            filterOptions.filterQuery = filterOptions.filterQuery.replace(", ", ",");
            logDebug("selectValueList2_h__", "" + selectValueString);
            filterOptions.url = filterOptions.mainUrl + filterOptions.filterQuery;
            filterOptions.url = filterOptions.url + filterOptions.urlParam + ";";
            filterOptions.url = filterOptions.url.replace(";~", ";");
        }
        logDebug("finalUrl__", "" + filterOptions.url);
        // On apply, the URL, the applied count and the first-key list go back to the launching
        // activity as RESULT_OK and this screen closes. Any other action reloads the filters from
        // the new url.
        if (filterOptions.action.equals("apply")) {
            Intent intent = new Intent();
            intent.putExtra("filters", "filters");
            intent.putExtra("url", filterOptions.url);
            intent.putExtra("filter_count", filterOptions.appliedCount);
            intent.putStringArrayListExtra("filter_first_key", filterOptions.fFilterKeys);
            filterOptions.setResult(Activity.RESULT_OK, intent);
            filterOptions.finish();
        } else {
            filterOptions.fetchFilters();
        }
    }
}
