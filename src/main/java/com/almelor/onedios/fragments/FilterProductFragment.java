/*
 * Shows the product filter screen. It restores five lists of earlier selections (brands,
 * categories, products, warranty periods, offered-by) from the arguments, drops duplicates, and
 * shows a five-row summary plus a badge with the number of kinds in use. It then requests the
 * filter catalogue from a GraphQL endpoint with an Authorization header. Each returned array
 * becomes a list of Toggle rows, pre-checked when their name is already selected, and the list
 * picked by filterType goes into the checkbox RecyclerView. The public fields are shared state
 * that the listener objects given this fragment and the two static helpers read and change.
 */
package com.almelor.onedios.fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapters2.FilterAdapter;
import app.adapters2.FilterAdapter2;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.listeners3.FilterApplyClickListener;
import app.listeners3.FilterClickListener;
import app.listeners3.FilterItemSelectListener;
import app.listeners3.FilterNoInternetListener;
import app.listeners3.FilterOptionClickListener;
import app.listeners3.FilterProductAuthRequest;
import app.listeners3.FilterResponseListener;
import app.listeners3.FilterTouchListener;
import app.model2.FilterOption;
import app.model2.ServiceOptions;
import app.model2.Toggle;
import app.util.HeaderUtils;
import app.util.ListUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Fragmento de filtro de produtos
 */
public class FilterProductFragment extends BaseFragment {

    public ProgressDialog progressDialog13;
    public View rootView;
    public RecyclerView listRecyclerView, checkBoxRecyclerView;
    /**
     * Five summary rows, one per filter kind, in the fixed order Brands, Categories, Products,
     * Warranty period, Offered by; refreshFilterSummaries replaces them by index 0 to 4.
     */
    public final ArrayList<FilterOption> filterSummaries = new ArrayList<>();
    /**
     * Toggle lists are filled from the server reply; fetchFilters clears these five first so a
     * repeated fetch does not duplicate rows.
     */
    public final ArrayList<Toggle> brandItems = new ArrayList<>();
    public final ArrayList<Toggle> periodItems = new ArrayList<>();
    public final ArrayList<Toggle> categoryItems = new ArrayList<>();
    public final ArrayList<Toggle> offeredItems = new ArrayList<>();
    public final ArrayList<Toggle> productItems = new ArrayList<>();

    public final ArrayList<ServiceOptions> filterOptionsList = new ArrayList<>();
    public AppPreferences sessionManager;
    public ErrorLogger errorLogger;
    public String userKey;
    public String bearerToken;
    public FilterAdapter filterAdapter;
    /**
     * Receives every brand Toggle from each reply; fetchFilters does not clear it.
     */
    public final ArrayList<Toggle> allFilterItems = new ArrayList<>();

    public String searchQuery;
    /**
     * These are replaced in onCreateView by the argument lists. Toggles are checked by exact,
     * case-sensitive name match against them.
     */
    public ArrayList<String> selectedBrands = new ArrayList<>();
    public ArrayList<String> selectedCategories = new ArrayList<>();
    public ArrayList<String> selectedWarranties = new ArrayList<>();
    public ArrayList<String> selectedOffered = new ArrayList<>();
    public ArrayList<String> selectedProducts = new ArrayList<>();

    public NetworkDialog filterDialog;
    public LinearLayout applyFilterButton, backArrowLayout, filterQtyLayout;
    public TextView filterQtyText;

    /**
     * These values are put into the GraphQL filters query. They start empty, so a request made
     * before they change sends empty strings for all five arguments.
     */
    public String brandsParam = "", categoriesParam = "", productsParam = "", warrantyParam = "", offeredByParam = "";
    /**
     * activeFilterCount counts filter kinds with any selection, not selected items; filterType
     * picks which Toggle list fetchFilters shows.
     */
    public int activeFilterCount, filterType = 0;
    public String selectedFilterText;
    public Boolean initialLoad = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_filter_product, container, false);

        //Política de segurança de rede
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }


        sessionManager = new AppPreferences(getContext());
        errorLogger = new ErrorLogger(getContext(), sessionManager);
        // Bearer token for the Authorization header
        bearerToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        userKey = sessionManager.getId();

        //retrive
        selectedBrands = getArguments().getStringArrayList("filtered_listOfBrands");
        // All five argument lists must be present: a missing key gives null, and the size() calls
        // below would throw.
        selectedCategories = getArguments().getStringArrayList("filtered_listOfCategory");
        selectedWarranties = getArguments().getStringArrayList("filtered_listOfWarranty");
        selectedOffered = getArguments().getStringArrayList("filtered_listOffered");
        selectedProducts = getArguments().getStringArrayList("filtered_listOfProduct");



        //category
        for (int i = 0; i < selectedCategories.size(); i++) {
            // Pairwise removal keeps the first occurrence of each name. j is stepped back after
            // remove because the next element shifts into index j: for [a, b, a, a], i=0 removes
            // index 2 twice, leaving [a, b].
            for (int j = i + 1; j < selectedCategories.size(); j++) {
                if (selectedCategories.get(i).equals(selectedCategories.get(j))) {
                    selectedCategories.remove(j);
                    j--;

                }
            }
        }


        //brands
        for (int i = 0; i < selectedBrands.size(); i++) {
            // The same first-occurrence removal runs for each of the other lists, leaving the
            // remaining names in their original order.
            for (int j = i + 1; j < selectedBrands.size(); j++) {
                if (selectedBrands.get(i).equals(selectedBrands.get(j))) {
                    selectedBrands.remove(j);
                    j--;

                }
            }
        }


        //warranty
        for (int i = 0; i < selectedWarranties.size(); i++) {
            for (int j = i + 1; j < selectedWarranties.size(); j++) {
                if (selectedWarranties.get(i).equals(selectedWarranties.get(j))) {
                    selectedWarranties.remove(j);
                    j--;

                }
            }
        }


        //offered
        for (int i = 0; i < selectedOffered.size(); i++) {
            for (int j = i + 1; j < selectedOffered.size(); j++) {
                if (selectedOffered.get(i).equals(selectedOffered.get(j))) {
                    selectedOffered.remove(j);
                    j--;

                }
            }
        }


        //products
        for (int i = 0; i < selectedProducts.size(); i++) {
            for (int j = i + 1; j < selectedProducts.size(); j++) {
                if (selectedProducts.get(i).equals(selectedProducts.get(j))) {
                    selectedProducts.remove(j);
                    j--;

                }
            }
        }






        logDebug("lieest", String.valueOf(selectedBrands));
        logDebug("lieest", String.valueOf(selectedBrands));
        logDebug("lieest", String.valueOf(selectedWarranties));
        logDebug("lieest", String.valueOf(selectedOffered));
        logDebug("lieest", String.valueOf(selectedCategories));


        // Hides the host activity's bottom navigation while this screen is built; the activity
        // must contain bottom_nav_view or setVisibility would throw.
        BottomNavigationView Gonemenu = getActivity().findViewById(R.id.bottom_nav_view);
        Gonemenu.setVisibility(View.GONE);
        listRecyclerView = rootView.findViewById(R.id.listRv);
        checkBoxRecyclerView = rootView.findViewById(R.id.listRvCheckBox);
        applyFilterButton = rootView.findViewById(R.id.appy_Filter);
        backArrowLayout = rootView.findViewById(R.id.backarrofilter);
        filterQtyLayout = rootView.findViewById(R.id.filterScreenQty);
        filterQtyText = rootView.findViewById(R.id.filterScreenQtyTv);

        LinearLayout clearFilterButton = rootView.findViewById(R.id.clear_id);

        // Each listener gets the fragment itself, so it can read and change the shared public
        // fields.
        clearFilterButton.setOnTouchListener(new FilterTouchListener(this));
        applyFilterButton.setOnClickListener(new FilterApplyClickListener(this));
        backArrowLayout.setOnClickListener(new FilterClickListener(this));

        // The summary rows are built before any fetch, so the list has data at once and
        // refreshFilterSummaries later has five rows to replace.
        setupFilterAdapter();

        // This is the retry callback of the no-internet dialog. It fetches again only when a
        // connection is present and then dismisses the dialog; while still offline it keeps the
        // dialog and shows a toast.
        filterDialog = new NetworkDialog(getContext(), progressDialog, () -> {

            if (isNetworkConnected()) {

                try {
                    // The whole GraphQL query is URL-encoded as one query parameter value. UTF-8
                    // is always supported, so the exception branch is not reached in practice.
                    fetchFilters("https://www.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode("query { filters(brands:\"" + brandsParam + "\" categories:\"" + categoriesParam + "\",products:\"" + productsParam + "\",warranty:\"" + warrantyParam + "\",offered_by:\"" + offeredByParam + "\") { filter_brands { id name } filter_period{ name } filter_offered { name } filter_products{ name } filter_categories { name }}}", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorLogger.logError(e, userKey, "filterProductFragment.java", "onCreate");
                    } catch (UnsupportedEncodingException f) {
                        f.printStackTrace();
                    }
                }
                filterDialog.dialog.dismiss();
            } else {
                BaseFragment.showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }
        });

        // On creation the catalogue is fetched straight away, or the retry dialog and a toast are
        // shown when offline.
        if (isNetworkConnected()) {
            try {
                fetchFilters("https://www.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode("query { filters(brands:\"" + brandsParam + "\" categories:\"" + categoriesParam + "\",products:\"" + productsParam + "\",warranty:\"" + warrantyParam + "\",offered_by:\"" + offeredByParam + "\") { filter_brands { id name } filter_period{ name } filter_offered { name } filter_products{ name } filter_categories { name }}}", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, userKey, "filterProductFragment.java", "onCreate");
                } catch (UnsupportedEncodingException f) {
                    f.printStackTrace();
                }
            }
        } else {
            filterDialog.showInternetDialog();
            BaseFragment.showFragmentToast(getContext(), getString(R.string.no_internet_connection));
        }


        // Counts filter kinds, not items: brands [a, b] and categories [c] with the rest empty
        // give 2. The badge is hidden when the count is 0.
        activeFilterCount = 0;


        if (ListUtils.count(selectedBrands) != 0) {
            activeFilterCount = activeFilterCount + 1;
        }

        if (ListUtils.count(selectedCategories) != 0) {
            activeFilterCount = activeFilterCount + 1;
        }

        if (ListUtils.count(selectedWarranties) != 0) {
            activeFilterCount = activeFilterCount + 1;
        }

        if (ListUtils.count(selectedOffered) != 0) {
            activeFilterCount = activeFilterCount + 1;
        }

        if (ListUtils.count(selectedProducts) != 0) {
            activeFilterCount = activeFilterCount + 1;
        }

        if (activeFilterCount != 0) {
            filterQtyLayout.setVisibility(View.VISIBLE);
            String num = String.valueOf(activeFilterCount);
            filterQtyText.setText(num);
        } else {
            filterQtyLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Rebuilds the five summary rows from the current selection sizes and attaches a new
     * FilterAdapter whose click listener shares the same row list.
     */
    public final void setupFilterAdapter() {
        filterSummaries.clear();

        // The row index fixes the kind: 0 Brands, 1 Categories, 2 Products, 3 Warranty period, 4
        // Offered by. The count is the number of selected names, so two brands show "2".
        for (int i = 0; i < 5; i++) {
            FilterOption x = new FilterOption();
            if (i == 0) {

                x.title = "Brands";
                x.count = String.valueOf(selectedBrands.size());
            } else if (i == 1) {
                x.title = "Categories";
                x.count = String.valueOf(selectedCategories.size());
            } else if (i == 2) {
                x.title = "Products";
                x.count = String.valueOf(selectedProducts.size());
            } else if (i == 3) {
                x.title = "Warranty\nperiod";
                x.count = String.valueOf(selectedWarranties.size());
            } else if (i == 4) {
                x.title = "Offered by";
                x.count = String.valueOf(selectedOffered.size());
            }

            filterSummaries.add(x);
        }

        filterAdapter = new FilterAdapter(getContext(), filterSummaries, new FilterOptionClickListener(this, filterSummaries));
        listRecyclerView.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
    }



    /**
     * Queues a GET for the given URL; on reply it rebuilds the five Toggle lists and swaps the
     * checkbox adapter. The method returns before the reply arrives, so the lists are empty right
     * after the call.
     */
    public final void fetchFilters(String filterUrl) {
        brandItems.clear();
        categoryItems.clear();
        offeredItems.clear();
        periodItems.clear();
        productItems.clear();

        // The new dialog is not shown here; onResponse dismisses whichever dialog progressDialog13
        // refers to when the reply arrives.
        progressDialog13 = new ProgressDialog(getContext());
        progressDialog13.setMessage("loading");
        logDebug("urlss", filterUrl);

        CacheStringRequest filterRequest = new CacheStringRequest(Request.Method.GET, filterUrl, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                String response = (String) o;
                logDebug("respofiltersApi", response);
                progressDialog13.dismiss();
                try {
                    JSONObject mainJsonObject = new JSONObject(response);
                    // A GraphQL errors array stops processing after a toast, and the five lists
                    // stay empty because they were cleared above.
                    if (mainJsonObject.optJSONArray("errors") != null) {
                        BaseFragment.showFragmentToast(getActivity(), "Internal server error");
                        return;
                    }

                    // A missing data or filters object, or a missing array, throws JSONException,
                    // which is logged in the catch below; lists filled before the failure keep
                    // their rows and the checkbox adapter is not replaced.
                    JSONObject dataObject = mainJsonObject.getJSONObject("data");
                    JSONObject filtersObject = dataObject.getJSONObject("filters");

                    JSONArray filterBrands = filtersObject.getJSONArray("filter_brands");

                    // Each brand becomes a Toggle labelled with its name and is checked when that
                    // name is in selectedBrands; it is also appended to allFilterItems.
                    for (int i = 0; i < filterBrands.length(); i++) {


                        JSONObject tmpJson = filterBrands.getJSONObject(i);

                        Toggle toggle = new Toggle();
                        String id = tmpJson.optString("id");
                        String title = tmpJson.optString("name");
                        toggle.label = title;

                        brandItems.add(toggle);
                        allFilterItems.add(toggle);


                        String name = tmpJson.optString("name");
                        if (selectedBrands.contains(name)) {

                            toggle.enabled = true;
                        } else {

                            toggle.enabled = false;
                        }


                    }

                    // The period, offered, product and category arrays follow the same pattern
                    // against selectedWarranties, selectedOffered, selectedProducts and
                    // selectedCategories.
                    JSONArray periods = filtersObject.getJSONArray("filter_period");

                    for (int i = 0; i < periods.length(); i++) {

                        JSONObject filterPeriod = periods.optJSONObject(i);

                        Toggle toggle = new Toggle();
                        String title = filterPeriod.optString("name");
                        toggle.label = title;

                        periodItems.add(toggle);




                        String name = filterPeriod.optString("name");
                        if (selectedWarranties.contains(name)) {
                            toggle.enabled = true;
                        } else {
                            toggle.enabled = false;
                        }

                    }

                    JSONArray offered = filtersObject.getJSONArray("filter_offered");

                    for (int i = 0; i < offered.length(); i++) {

                        JSONObject offeredOption = offered.optJSONObject(i);

                        Toggle toggle = new Toggle();
                        String title = offeredOption.optString("name");
                        toggle.label = title;

                        offeredItems.add(toggle);


                        String name = offeredOption.optString("name");
                        if (selectedOffered.contains(name)) {
                            toggle.enabled = true;
                        } else {
                            toggle.enabled = false;
                        }
                    }

                    JSONArray products = filtersObject.getJSONArray("filter_products");

                    for (int i = 0; i < products.length(); i++) {

                        JSONObject productOption = products.getJSONObject(i);

                        Toggle toggle = new Toggle();
                        String title = productOption.optString("name");
                        toggle.label = title;

                        productItems.add(toggle);


                        String name = productOption.optString("name");
                        if (selectedProducts.contains(name)) {
                            toggle.enabled = true;
                        } else {
                            toggle.enabled = false;
                        }
                    }

                    JSONArray categories = filtersObject.getJSONArray("filter_categories");

                    for (int i = 0; i < categories.length(); i++) {

                        JSONObject categoryOption = categories.getJSONObject(i);

                        Toggle toggle = new Toggle();
                        String title = categoryOption.optString("name");
                        toggle.label = title;

                        categoryItems.add(toggle);


                        String name = categoryOption.optString("name");
                        if (selectedCategories.contains(name)) {
                            toggle.enabled = true;
                        } else {
                            toggle.enabled = false;
                        }
                    }


                    ArrayList<Toggle> currentFilterItems;

                    // filterType values 1 to 5 follow the summary row order (Brands, Categories,
                    // Products, Warranty period, Offered by). Values 0 and 6 also show brands, and
                    // any other value leaves the checkbox list unchanged.
                    switch (filterType) {
                        case 0:
                        case 1:
                            currentFilterItems = brandItems;
                            break;
                        case 2:
                            currentFilterItems = categoryItems;
                            break;
                        case 3:
                            currentFilterItems = productItems;
                            break;
                        case 4:
                            currentFilterItems = periodItems;
                            break;
                        case 5:
                            currentFilterItems = offeredItems;
                            break;
                        case 6:
                            currentFilterItems = brandItems;
                            break;
                        default:
                            return;
                    }

                    // The listener and the adapter share the same list, so changes the listener
                    // makes to its Toggle objects are what the adapter draws.
                    FilterAdapter2 filterAdapter2 = new FilterAdapter2(getContext(), new FilterItemSelectListener(FilterProductFragment.this, currentFilterItems), currentFilterItems);
                    checkBoxRecyclerView.setAdapter(filterAdapter2);


                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorLogger.logError(e, userKey, "filterProductFragment.java", "filtersAllDataApi");
                    } catch (UnsupportedEncodingException f) {
                        f.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only an offline failure shows a message; other errors leave the screen as it
                // was.
                if (!isNetworkConnected()) {
                    BaseFragment.showFragmentToast(getContext(), getString(R.string.Internetcheck));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built for each request by HeaderUtils under the key Authorization,
                // using the bearerToken made in onCreateView.
                Map<String, String> map = new HashMap();
                HeaderUtils.putHeader(new StringBuilder(""), bearerToken, "", map, "Authorization");
                return map;
            }
        };
        // Each call creates a new request queue from RequestQueueFactory and adds this one request
        // to it.
        RequestQueueFactory.newRequestQueue(getContext()).add(filterRequest);

    }


    /**
     * Static entry point for the authorized filter request. It shows a progress dialog that a
     * touch outside does not dismiss, then queues a FilterProductAuthRequest whose response and
     * no-internet listeners both receive the fragment.
     */
    public static void loadFilters(FilterProductFragment fragment, String url) {
        fragment.progressDialog13 = new ProgressDialog(fragment.getContext());
        fragment.progressDialog13.setMessage("loading");
        fragment.progressDialog13.setCanceledOnTouchOutside(false);
        fragment.progressDialog13.show();
        FilterProductAuthRequest authRequest = new FilterProductAuthRequest(fragment, url, new FilterResponseListener(fragment), new FilterNoInternetListener(fragment));
        RequestQueueFactory.newRequestQueue(fragment.getContext()).add(authRequest);
    }

    /**
     * Replaces each of the five summary rows with fresh counts and notifies the adapter row by
     * row. filterSummaries must already hold five rows and filterAdapter must be set by
     * setupFilterAdapter; with fewer rows set() throws IndexOutOfBoundsException.
     */
    public static void refreshFilterSummaries(FilterProductFragment fragment) {

        for (int i = 0; i < 5; i++) {
            FilterOption x = new FilterOption();
            if (i == 0) {

                x.title = "Brands";
                x.count = String.valueOf(fragment.selectedBrands.size());
            } else if (i == 1) {
                x.title = "Categories";
                x.count = String.valueOf(fragment.selectedCategories.size());
            } else if (i == 2) {
                x.title = "Products";
                x.count = String.valueOf(fragment.selectedProducts.size());
            } else if (i == 3) {
                x.title = "Warranty\nperiod";
                x.count = String.valueOf(fragment.selectedWarranties.size());
            } else if (i == 4) {
                x.title = "Offered by";
                x.count = String.valueOf(fragment.selectedOffered.size());
            } else {
                continue;
            }
            fragment.filterSummaries.set(i, x);
            fragment.filterAdapter.notifyItemChanged(i);
        }
    }
}
