/*
 * Lets the user narrow a product list by five filter groups: brands, categories, products,
 * warranty period and offered by. onCreate reads earlier selections from the intent extras and
 * removes duplicates from them. It then builds the left-hand group list in setupFilterList and
 * calls fetchFilters. fetchFilters sends a GraphQL GET request and fills one Toggle list per
 * group, marking options that are already selected, then shows the list chosen by filterMode in
 * the checkbox panel. Listener classes that receive the activity work through its public fields,
 * and onBackPressed returns the selections only when resultChanged is 1.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.NetworkSecurityPolicy;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.FilterAdapter;
import app.adapters2.FilterAdapter2;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.FilterItemSelectListener;
import app.listeners2.FilterProductsApplyClickListener;
import app.listeners2.FilterProductsBackClickListener;
import app.listeners2.FilterProductsResetTouchListener;
import app.listeners2.FilterSelectionListener;
import app.model2.FilterOption;
import app.model2.ServiceOptions;
import app.model2.Toggle;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;
import app.search.listeners.AppHelpers;
import app.util.ListUtils;
import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its state in public fields because the select, apply, reset and back listeners are
 * separate classes that read and change this activity directly.
 */
public class FilterProductsActivity extends BaseActivity {

    public AppPreferences session;
    public ErrorLogger errorReporter;
    public NetworkDialog connectivityHelper;
    /**
     * Selected option names per group. onCreate replaces these lists with the ones from the
     * intent, and fetchFilters matches each returned option name against them.
     */
    public ArrayList<String> selectedBrands = new ArrayList<>(), selectedCategories = new ArrayList<>(), selectedWarranties = new ArrayList<>(), selectedOffered = new ArrayList<>(), selectedProducts = new ArrayList<>();
    /**
     * One FilterOption per group, always in the index order set by setupFilterList, so
     * populateFilterGroups can replace entries by index.
     */
    public final ArrayList<FilterOption> filterGroups = new ArrayList<>();
    /**
     * Toggles from the latest filters response. fetchFilters clears them before each request, so
     * they never pile up across calls.
     */
    public final ArrayList<Toggle> brandItems = new ArrayList<Toggle>(), periodItems = new ArrayList<Toggle>(), categoryItems = new ArrayList<>();
    public final ArrayList<Toggle> offeredItems = new ArrayList<Toggle>();
    public final ArrayList<Toggle> productItems = new ArrayList<Toggle>();
    public final ArrayList<ServiceOptions> filteredProducts = new ArrayList<ServiceOptions>();
    public TextView applyFilterTv, clearFilterTv;
    public RecyclerView listRecyclerView;
    public RecyclerView checkBoxRecyclerView;
    public FilterAdapter filterAdapter;
    public String userId;
    /**
     * Interpolated into the filters query arguments only when the previous response contained at
     * least one selected option, that is, when selectionFound is nonzero.
     */
    public String brandsQuery = "", categoriesQuery = "", productsQuery = "", warrantyQuery = "", offeredByQuery = "";
    public String authHeader;
    /**
     * Lists that outlive single fetches. Each is appended to only while its matching *Added
     * counter is still 0.
     */
    public final ArrayList<Toggle> allBrandItems = new ArrayList<Toggle>(), allCategoryItems = new ArrayList<>(), allOfferedItems = new ArrayList<Toggle>(), allProductItems = new ArrayList<Toggle>();
    public int activeFilterCount;
    /**
     * filterMode picks the list the checkbox panel shows. 0, 1 and 6 show brands, 2 categories, 3
     * products, 4 warranty period and 5 offered by. Any other value makes the response handler
     * return without setting an adapter. Values 1 to 5 equal a group's index in filterGroups plus
     * one.
     */
    public int filterMode = 0, hasQueryFilters = 0, appliedFlag = 0, brandsAdded = 0;
    public int periodAdded = 0, offeredAdded = 0, productsAdded = 0, categoriesAdded = 0, resultChanged = 0;
    public int selectionFound = 0;
    public LinearLayout backArrowLayout, filterCountLayout;
    public ImageView backArrowImage;
    public TextView headerTitle, filterCountText;
    public RelativeLayout mainLayout;
    public String cachedTitle;
    public Boolean pendingQuery;
    public Boolean isFirstLoad = true;

    /**
     * Refreshes the title and selection count of each group row in place. It uses set(index), so
     * filterGroups must already hold five entries, as setupFilterList leaves it. With two selected
     * brands, row 0 gets count "2". Only that row is redrawn, through notifyItemChanged, rather
     * than the whole list.
     */
    public static void populateFilterGroups(FilterProductsActivity activity) {
        for (int index = 0; index < 5; index++) {
            FilterOption option = new FilterOption();

            ArrayList<String> valuesList;
            if (index == 0) {
                option.title = "Brands";
                valuesList = activity.selectedBrands;
            } else if (index == 1) {
                option.title = "Categories";
                valuesList = activity.selectedCategories;
            } else if (index == 2) {
                option.title = "Products";
                valuesList = activity.selectedProducts;
            } else if (index == 3) {
                option.title = "Warranty\nperiod";
                valuesList = activity.selectedWarranties;
            } else if (index != 4) {
                continue;
            } else {
                option.title = "Offered by";
                valuesList = activity.selectedOffered;
            }

            // The count is the number of selected names, stored as text for the adapter.
            option.count = String.valueOf(valuesList.size());
            activity.filterGroups.set(index, option);
            activity.filterAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Reloads every group's options from the server and shows one group in the checkbox panel. The
     * progress dialog opened here is closed 500 ms after a response, or by the error listener. The
     * throws clause exists because URLEncoder.encode declares UnsupportedEncodingException.
     */
    public final void fetchFilters() throws UnsupportedEncodingException {
        String requestUrl;

        // Clears the per-response lists first, so a second call does not add the same options
        // twice.
        brandItems.clear();
        categoryItems.clear();
        offeredItems.clear();
        periodItems.clear();
        productItems.clear();

        showProgressDialog(this);

        // When hasQueryFilters is nonzero, every filter argument is sent empty, so the server
        // returns the full option set whatever is selected.
        if (hasQueryFilters != 0) {
            String query = "query { filters(brands:\"\" categories:\"\",products:\"\",warranty:\"\",offered_by:\"\" "
                    + GraphqlQueryBuilder.channelParams + ") "
                    + "{ filter_brands{ id name } filter_period{ name } filter_offered { name } "
                    + "filter_products{ name } filter_categories { name }}}";

            // The whole query is URL-encoded as UTF-8 and sent as the query parameter of a GET
            // request.
            requestUrl = "https://www.shop.example/integration-api-center/graphql?query="
                    + URLEncoder.encode(query, "UTF-8");

            logDebug("filtedasdsrs", query);

        } else {
            // selectionFound holds what the previous response found, because it is reset to 0 and
            // set again for each response. The next request is narrowed by the query strings only
            // if the last result contained a selected option.
            if (selectionFound != 0) {
                // Each query string is placed verbatim between quotes in the GraphQL argument
                // list. A value that contains a double quote would therefore change the query
                // text.
                String query = "query { filters(brands:\"" + brandsQuery + "\" "
                                + "categories:\"" + categoriesQuery + "\","
                                + "products:\"" + productsQuery + "\","
                                + "warranty:\"" + warrantyQuery + "\","
                                + "offered_by:\"" + offeredByQuery + "\" "
                                + GraphqlQueryBuilder.channelParams + ") "
                                + "{ filter_brands{ id name } filter_period{ name } filter_offered { name } "
                                + "filter_products{ name } filter_categories { name }}}";

                requestUrl = "https://www.shop.example/integration-api-center/graphql?query="
                        + URLEncoder.encode(query, "UTF-8");

                logDebug("filtedasds22", query);

            } else {
                String query = "query { filters(brands:\"\" categories:\"\",products:\"\",warranty:\"\",offered_by:\"\" "
                        + GraphqlQueryBuilder.channelParams + ") "
                        + "{ filter_brands{ id name } filter_period{ name } filter_offered { name } "
                        + "filter_products{ name } filter_categories { name }}}";

                requestUrl = "https://www.shop.example/integration-api-center/graphql?query="
                        + URLEncoder.encode(query, "UTF-8");

                logDebug("filtedasdsrs11", query);
            }
        }

        // Volley delivers both listeners on the main thread, so the handlers below may touch views
        // directly.
        Request request = new StringRequest(
                Request.Method.GET,
                requestUrl,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object rawResponse) {
                        String responseString = (String) rawResponse;
                        logDebug("respofiltersApi", responseString);

                        // Handler() with no argument binds to the current, main, looper. The
                        // dialog is closed half a second after the response arrives, whatever the
                        // parse result.
                        new Handler().postDelayed(new FilterDismissRunnable(FilterProductsActivity.this), 500L);
                        FilterProductsActivity activity = FilterProductsActivity.this;
                        // Reset before parsing, so the flag reflects only this response once the
                        // loops below finish.
                        activity.selectionFound = 0;

                        try {
                            JSONObject root = new JSONObject(responseString);

                            // A GraphQL errors array ends handling after a toast. The option lists
                            // stay empty and the checkbox panel keeps its previous adapter.
                            if (root.optJSONArray("errors") != null) {
                                showToast(activity.getApplicationContext(), "Internal server error");
                                return;
                            }

                            // getJSONObject and getJSONArray throw JSONException when a key is
                            // missing, which jumps to the catch below and skips the panel update.
                            JSONObject dataObject = root.getJSONObject("data");
                            JSONObject filtersObject = dataObject.getJSONObject("filters");

                            JSONArray brandsArray = filtersObject.getJSONArray("filter_brands");

                            // Each brand becomes a Toggle, checked when its name is in
                            // selectedBrands. contains compares with equals, so the match is exact
                            // and case-sensitive.
                            for (int index = 0; index < brandsArray.length(); index++) {
                                JSONObject brandObject = brandsArray.getJSONObject(index);
                                Toggle toggle = new Toggle();

                                brandObject.optString("id");
                                toggle.label = brandObject.optString("name");
                                activity.brandItems.add(toggle);

                                String name = brandObject.optString("name");
                                if (activity.selectedBrands.contains(name)) {
                                    toggle.enabled = true;
                                    activity.selectionFound = 1;
                                } else {
                                    toggle.enabled = false;
                                }
                            }

                            // allBrandItems receives the whole brand list once, on the first
                            // response that reaches this point. Later fetches leave it unchanged.
                            if (activity.brandsAdded == 0) {
                                activity.allBrandItems.addAll(activity.brandItems);
                                activity.brandsAdded++;
                            }

                            JSONArray periodArray = filtersObject.getJSONArray("filter_period");

                            for (int index = 0; index < periodArray.length(); index++) {
                                JSONObject periodObject = periodArray.optJSONObject(index);
                                Toggle toggle = new Toggle();

                                toggle.label = periodObject.optString("name");
                                activity.periodItems.add(toggle);

                                String name = periodObject.optString("name");
                                if (activity.selectedWarranties.contains(name)) {
                                    toggle.enabled = true;
                                    activity.selectionFound = 1;
                                } else {
                                    toggle.enabled = false;
                                }

                                // periodAdded becomes 1 after the first item, so across all
                                // fetches at most one period toggle, the first one of the first
                                // response, is appended, and it goes into allBrandItems.
                                if (activity.periodAdded == 0) {
                                    activity.allBrandItems.add(toggle);
                                    activity.periodAdded++;
                                }
                            }

                            JSONArray offeredArray = filtersObject.getJSONArray("filter_offered");

                            for (int index = 0; index < offeredArray.length(); index++) {
                                JSONObject offeredObject = offeredArray.optJSONObject(index);
                                Toggle toggle = new Toggle();

                                toggle.label = offeredObject.optString("name");
                                activity.offeredItems.add(toggle);

                                String name = offeredObject.optString("name");
                                if (activity.selectedOffered.contains(name)) {
                                    toggle.enabled = true;
                                    activity.selectionFound = 1;
                                } else {
                                    toggle.enabled = false;
                                }

                                // As with periods, only the first offered toggle of the first
                                // response is kept in allOfferedItems.
                                if (activity.offeredAdded == 0) {
                                    activity.allOfferedItems.add(toggle);
                                    activity.offeredAdded++;
                                }
                            }

                            JSONArray productsArray = filtersObject.getJSONArray("filter_products");

                            for (int index = 0; index < productsArray.length(); index++) {
                                JSONObject productObject = productsArray.getJSONObject(index);
                                Toggle toggle = new Toggle();

                                toggle.label = productObject.optString("name");
                                activity.productItems.add(toggle);

                                String name = productObject.optString("name");
                                if (activity.selectedProducts.contains(name)) {
                                    toggle.enabled = true;
                                    activity.selectionFound = 1;
                                } else {
                                    toggle.enabled = false;
                                }

                                // Only the first product toggle of the first response is kept in
                                // allProductItems.
                                if (activity.productsAdded == 0) {
                                    activity.allProductItems.add(toggle);
                                    activity.productsAdded++;
                                }
                            }

                            JSONArray categoriesArray = filtersObject.getJSONArray("filter_categories");

                            for (int index = 0; index < categoriesArray.length(); index++) {
                                JSONObject categoryObject = categoriesArray.getJSONObject(index);
                                Toggle toggle = new Toggle();

                                toggle.label = categoryObject.optString("name");
                                activity.categoryItems.add(toggle);

                                String name = categoryObject.optString("name");
                                if (activity.selectedCategories.contains(name)) {
                                    toggle.enabled = true;
                                    activity.selectionFound = 1;
                                } else {
                                    toggle.enabled = false;
                                }

                                // Only the first category toggle of the first response is kept in
                                // allCategoryItems.
                                if (activity.categoriesAdded == 0) {
                                    activity.allCategoryItems.add(toggle);
                                    activity.categoriesAdded++;
                                }
                            }

                            // Option list shown in the checkbox panel for the current filter mode
                            ArrayList<Toggle> displayItems = activity.brandItems;

                            // Picks the list for the checkbox panel. Modes 0, 1 and 6 keep the
                            // brand list set as the default above.
                            if (activity.filterMode != 0) {
                                if (activity.filterMode == 1) {
                                    // In brand mode, after filters were applied (appliedFlag 1),
                                    // the toggles of this response are removed from allBrandItems.
                                    if (activity.appliedFlag == 1) {
                                        activity.allBrandItems.removeAll(activity.brandItems);
                                        logDebug("ffdfxcc", String.valueOf(activity.allBrandItems.size()));
                                    }

                                } else if (activity.filterMode == 2) {
                                    displayItems = activity.categoryItems;

                                } else if (activity.filterMode == 3) {
                                    displayItems = activity.productItems;

                                } else if (activity.filterMode == 4) {
                                    displayItems = activity.periodItems;

                                } else if (activity.filterMode == 5) {
                                    displayItems = activity.offeredItems;

                                } else if (activity.filterMode != 6) {
                                    return;
                                }

                            } else {

                                if (activity.appliedFlag == 1) {
                                    activity.selectedBrands.removeAll(activity.allBrandItems);
                                }
                            }

                            // A new adapter is built for every response. The listener gets the
                            // same list instance that the adapter shows, so toggles it changes are
                            // the ones held by this activity.
                            activity.checkBoxRecyclerView.setAdapter(
                                    new FilterAdapter2(
                                            activity.getApplicationContext(),
                                            new FilterItemSelectListener(activity, displayItems),
                                            displayItems
                                    )
                            );

                        } catch (JSONException exception) {
                            // Parse failures are printed and sent to the error logger with the
                            // user id, file and a label for this call site.
                            exception.printStackTrace();

                            try {
                                activity.errorReporter.logError(
                                        exception, activity.userId,
                                        "FilterProductsActivity.java", "filtersAllDataApi"
                                );
                            } catch (UnsupportedEncodingException encodingError) {
                                encodingError.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        // A network error only closes the progress dialog. Lists cleared at the
                        // start of fetchFilters stay empty.
                        FilterProductsActivity.this.dismiss();
                    }
                }
        ) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "" + authHeader + "");
                return headers;
            }
        };

        // A new request queue is created on every call, and the request is added before the retry
        // policy below is set.
        RequestQueueFactory.newRequestQueue(this.getApplicationContext()).add(request);

        // The timeout is 50 seconds. retry closes the dialog and rethrows, so Volley stops after
        // the first timeout or failure and passes the error to the error listener.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public final void retry(VolleyError error) throws VolleyError {
                FilterProductsActivity.this.dismiss();
                throw error;
            }
        });
    }

    /**
     * Rebuilds the five group rows in the fixed order Brands, Categories, Products, Warranty
     * period, Offered by. populateFilterGroups and the filterMode numbering rely on this order.
     * The count shows how many names are selected in each group. It also creates filterAdapter,
     * which populateFilterGroups needs, so this must run before that method.
     */
    public final void setupFilterList() {

        // Cleared first so that calling this again leaves exactly five rows.
        filterGroups.clear();
        for (int index = 0; index < 5; index++) {
            FilterOption option = new FilterOption();

            if (index == 0) {
                option.title = "Brands";
                option.count = String.valueOf(selectedBrands.size());
            } else if (index == 1) {
                option.title = "Categories";
                option.count = String.valueOf(selectedCategories.size());
            } else if (index == 2) {
                option.title = "Products";
                option.count = String.valueOf(selectedProducts.size());
            } else if (index == 3) {
                option.title = "Warranty\nperiod";
                option.count = String.valueOf(selectedWarranties.size());
            } else if (index == 4) {
                option.title = "Offered by";
                option.count = String.valueOf(selectedOffered.size());
            }

            filterGroups.add(option);
        }

        // The selection listener gets the same filterGroups list the adapter shows.
        filterAdapter = new FilterAdapter(
                getApplicationContext(),
                filterGroups,
                new FilterSelectionListener(this, filterGroups)
        );

        listRecyclerView.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        this.setContentView(R.layout.activity_filter_product);

        applyStatusBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }
        // session must exist before errorReporter, authHeader and userId are derived from it.
        session = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), session);
        // The builder starts with "Bearer "; what AuthHeaders.withAccessToken returns becomes the Authorization header
        // of the filters request.
        authHeader = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        userId = session.getId();

        Bundle bundle = getIntent().getExtras();
        // The retry callback re-runs fetchFilters and closes the dialog when a connection is now
        // available. Otherwise it shows a toast and leaves the dialog open.
        connectivityHelper = new NetworkDialog(
                FilterProductsActivity.this,
                null,
                new NetworkDialog.RetryCallback() {
                    @Override
                    public final void onRetry() {
                        FilterProductsActivity activity = FilterProductsActivity.this;
                        if (activity.isNetworkConnectedCached()) {
                            try {
                                activity.fetchFilters();
                            } catch (UnsupportedEncodingException exception) {
                                exception.printStackTrace();
                                try {
                                    activity.errorReporter.logError(exception, activity.userId, "filterProductsActivity.java", "onCreate");
                                } catch (UnsupportedEncodingException encodingError) {
                                    encodingError.printStackTrace();
                                }
                            }
                            activity.connectivityHelper.dialog.dismiss();
                        } else {
                            BaseActivity.showCenteredToast(activity.getApplicationContext(), activity.getString(R.string.Internetcheck));
                        }
                    }
                }
        );
        // When extras are present, all five keys must hold lists. A missing key gives null, and
        // the loops below would then fail on size().
        if (bundle != null) {
            selectedBrands = bundle.getStringArrayList("filtered_listOfBrands");
            selectedCategories = bundle.getStringArrayList("filtered_listOfCategory");
            selectedWarranties = bundle.getStringArrayList("filtered_listOfWarranty");
            selectedOffered = bundle.getStringArrayList("filtered_listOffered");
            selectedProducts = bundle.getStringArrayList("filtered_listOfProduct");

            // Drop duplicate entries from each selection list
            for (int index = 0; index < selectedCategories.size(); index++) {
                for (int compareIndex = index + 1; compareIndex < selectedCategories.size(); compareIndex++) {
                    if (selectedCategories.get(index).equals(selectedCategories.get(compareIndex))) {
                        selectedCategories.remove(compareIndex);
                        compareIndex--;
                    }
                }
            }

            for (int index = 0; index < selectedBrands.size(); index++) {
                for (int compareIndex = index + 1; compareIndex < selectedBrands.size(); compareIndex++) {
                    if (selectedBrands.get(index).equals(selectedBrands.get(compareIndex))) {
                        selectedBrands.remove(compareIndex);
                        compareIndex--;
                    }
                }
            }

            for (int index = 0; index < selectedWarranties.size(); index++) {
                for (int compareIndex = index + 1; compareIndex < selectedWarranties.size(); compareIndex++) {
                    if (selectedWarranties.get(index).equals(selectedWarranties.get(compareIndex))) {
                        selectedWarranties.remove(compareIndex);
                        compareIndex--;
                    }
                }
            }

            for (int index = 0; index < selectedOffered.size(); index++) {
                for (int compareIndex = index + 1; compareIndex < selectedOffered.size(); compareIndex++) {
                    if (selectedOffered.get(index).equals(selectedOffered.get(compareIndex))) {
                        selectedOffered.remove(compareIndex);
                        compareIndex--;
                    }
                }
            }

            for (int index = 0; index < selectedProducts.size(); index++) {
                for (int compareIndex = index + 1; compareIndex < selectedProducts.size(); compareIndex++) {
                    if (selectedProducts.get(index).equals(selectedProducts.get(compareIndex))) {
                        selectedProducts.remove(compareIndex);
                        compareIndex--;
                    }
                }
            }

            logDebug("lieest", String.valueOf(selectedBrands));
            logDebug("lieest", String.valueOf(selectedBrands));
            String warrantiesLog = String.valueOf(selectedWarranties);

            logDebug("lieest", warrantiesLog);
            String offeredLog = String.valueOf(selectedOffered);

            logDebug("lieest", offeredLog);
            logDebug("lieest", String.valueOf(selectedCategories));
        }

        // Views are looked up before setupFilterList and fetchFilters, which use listRecyclerView
        // and checkBoxRecyclerView.
        listRecyclerView = findViewById(R.id.listRv);
        checkBoxRecyclerView = findViewById(R.id.listRvCheckBox);

        LinearLayout applyLayout = findViewById(R.id.appy_Filter);
        LinearLayout clearLayout = findViewById(R.id.clear_id);

        applyFilterTv = findViewById(R.id.applyFilterTv);
        clearFilterTv = findViewById(R.id.clear_filterTv);

        LinearLayout filterRootLayout = findViewById(R.id.filterLL);
        filterRootLayout.setVisibility(View.VISIBLE);

        backArrowLayout = findViewById(R.id.backarrofilter);
        backArrowImage = findViewById(R.id.back_arrowImg);
        filterCountLayout = findViewById(R.id.filterScreenQty);
        filterCountText = findViewById(R.id.filterScreenQtyTv);
        headerTitle = findViewById(R.id.textView);
        mainLayout = findViewById(R.id.FilterMainLL);
        LinearLayout headerLayout = findViewById(R.id.headerBg_);

        LinearLayout applyContainer = findViewById(R.id.filter_LLApply);
        // The apply container starts hidden.
        applyContainer.setVisibility(View.GONE);

        // Background, header text and back arrow are tinted from values held in the session.
        AppUtils.applyBackgroundColor(session, mainLayout);
        AppUtils.applyTextColor(session, headerTitle);
        AppHelpers.applyColorFilter(session, backArrowImage);

        // Reset uses a touch listener, while apply and back use click listeners. Each gets this
        // activity so it can change the shared fields.
        clearFilterTv.setOnTouchListener(new FilterProductsResetTouchListener(this));

        applyFilterTv.setOnClickListener(new FilterProductsApplyClickListener(this));

        this.backArrowLayout.setOnClickListener(new FilterProductsBackClickListener(this));

        // The group list is built before the first fetch, so filterAdapter exists before any count
        // refresh.
        setupFilterList();

        // Without a connection, the network dialog is shown instead, and its retry callback starts
        // the fetch later.
        if (this.isNetworkConnectedCached() == true) {

            try {
                this.fetchFilters();
            } catch (UnsupportedEncodingException exception) {

                exception.printStackTrace();
                try {
                    this.errorReporter.logError(exception, this.userId, "filterProductsActivity.java", "onCreate");
                } catch (UnsupportedEncodingException encodingError) {
                    encodingError.printStackTrace();
                }
            }

        } else {
            this.connectivityHelper.showInternetDialog();
            BaseActivity.showToast(this, this.getString(R.string.Internetcheck));
        }

        // Counts groups that have at least one selection, not selected names. Brands [A,B] plus
        // warranty [1 year] gives 2.
        int count = 0;

        if (ListUtils.sizeOf(selectedBrands) != 0) {
            count++;
        }
        if (ListUtils.sizeOf(selectedCategories) != 0) {
            count++;
        }
        if (ListUtils.sizeOf(selectedWarranties) != 0) {
            count++;
        }
        if (ListUtils.sizeOf(selectedOffered) != 0) {
            count++;
        }
        if (ListUtils.sizeOf(selectedProducts) != 0) {
            count++;
        }

        activeFilterCount = count;

        // The badge shows only when some group has a selection.
        if (activeFilterCount != 0) {
            this.filterCountLayout.setVisibility(View.VISIBLE);
            this.filterCountText.setText(String.valueOf(activeFilterCount));
        } else {
            this.filterCountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {

        // A result is set only when resultChanged is 1. Otherwise the caller gets Android's
        // default RESULT_CANCELED with no data.
        if (this.resultChanged == 1) {
            Intent data = new Intent();
            data.putExtra("filters", "onBackPressed");
            data.putParcelableArrayListExtra("filtered_product", this.filteredProducts);
            // The extra keys match those read in onCreate, so the caller can pass the returned
            // lists straight back the next time it opens this screen.
            data.putStringArrayListExtra("filtered_listOfBrands", this.selectedBrands);

            data.putStringArrayListExtra("filtered_listOfProduct", this.selectedProducts);
            data.putStringArrayListExtra("filtered_listOfWarranty", this.selectedWarranties);
            data.putStringArrayListExtra("filtered_listOfCategory", this.selectedCategories);
            data.putStringArrayListExtra("filtered_listOffered", this.selectedOffered);
            this.setResult(RESULT_OK, data);
        }

        ActivityNavigator.close(this);
    }
}
