/*
 * Runs a product search against a GraphQL endpoint, shows the products, tabs and lists it returns,
 * and keeps a cart summary bar up to date. onCreate reads the stored user data and picks the
 * search url from the intent or a default, binds the views and calls searchProducts.
 * searchProducts builds the query and sends a GET request, and its response handler fills
 * products, tabs and listItems and sets the adapters. onResume calls fetchCartSummary, and
 * onActivityResult either reruns the search or refreshes one product's cart count. The fields
 * currentPage and loadState are shared between these steps: currentPage decides whether a response
 * replaces or appends products, and loadState decides whether the blocking dialog in
 * progressDialog7 is shown and dismissed.
 */
package com.almelor.onedios.Search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ProductListAdapter;
import app.base.BaseActivity;
import app.home3.RequestTimeoutPolicy;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.model2.SearchResult;
import app.model2.ServiceDetails;
import app.model2.ServiceOptions;
import com.almelor.onedios.requestandProductRegistration.RequestRetryPolicy;
import app.search.adapter.BrandAdapter;
import app.search.adapter.HorizontalAdapter;
import app.search.listeners.AddToCartListener;
import app.search.listeners.AuthorizedCartCountRequest;
import app.search.listeners.AuthorizedCartRequest;
import app.search.listeners.AuthorizedSearchRequest;
import app.search.listeners.CartCountListener;
import app.search.listeners.CartCountResponseListener;
import app.search.listeners.HomePageBrandsRequest;
import app.search.listeners.HomePageCallbackHolder;
import app.search.listeners.HomePageCartRequest;
import app.search.listeners.HomePageDismissListener;
import app.search.listeners.HomePageLoadHolder;
import app.search.listeners.HomePageNextStepListener;
import app.search.listeners.HomePageRetryListener;
import app.search.listeners.HomePageScrollListener;
import app.search.listeners.NoOpErrorListener;
import app.search.listeners.SearchCartListener;
import app.search.listeners.SearchEditorActionListener;
import app.search.listeners.SearchErrorListener;
import app.search.listeners.SearchErrorListener2;
import app.search.listeners.SearchErrorListener3;
import app.search.listeners.SearchScrollListener;
import app.search.listeners.SearchScrollListener2;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import couponcode.ui.AppUtils;
import util.ArrayListFactory;
import app.adapter.VariantAdapter;
import io.supercharge.shimmerlayout.ShimmerLayout;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls such as showToast, getRequestQueue and logDebug are not declared here and come from
 * BaseActivity or its supertypes. The static helpers below take the activity as a parameter and
 * reach its public fields directly.
 */
public class HomePageSearch_Activity extends BaseActivity {
    /**
     * Holds "Bearer " plus the stored token, set in onCreate. Every getHeaders override in this
     * class sends it as the Authorization header.
     */
    public String authToken;

    public BrandAdapter filterAdapter;
    public HorizontalAdapter tabAdapter;
    public VariantAdapter variantAdapter;

    public NetworkDialog dialogHelper;

    public AppPreferences prefs;
    public String addressId;
    public String userId;
    public RecyclerView productsRecyclerView;
    public GridLayoutManager gridLayoutManager;

    public ErrorLogger errorReporter;
    public int selectedTab = 0, scrollPosition = 0, selectedFilterIndex = 0, pageSize = 0, totalPages = 0, itemsPerPage = 0, selectedCount = 0;
    /**
     * A value of 1 marks a first page: the search response puts new products straight into
     * products and rebuilds the adapter. Above 1, new items go to pageProducts and are appended.
     * onActivityResult resets it to 1 before each reload.
     */
    public int currentPage = 1;
    /**
     * When 0, searchProducts shows the loading dialog and its response or error listener dismisses
     * it. onActivityResult sets it back to 0 before each reload.
     */
    public int loadState = 0;
    /**
     * Taken from the products paginatorInfo of the latest search response. listHasMorePages on the
     * next line comes from the lists paginatorInfo the same way.
     */
    public boolean hasMorePages = false;
    public boolean listHasMorePages = false;

    public FrameLayout frameLayout, frameRow;
    public LinearLayout emptyProductsLayout, paginationProgressLayout;
    public ShimmerLayout shimmerLayout3;
    /**
     * Replaced by each showLoadingDialog call, so every dismiss in this class reaches only the
     * most recently created dialog.
     */
    public Dialog progressDialog7;
    public ImageView loadingImage;
    public String pincode;

    public TextView variantCountText;
    public Animation slideUpAnimation, slideDownAnimation, pendulumAnimation;
    public EditText searchEditText;
    public TextView doneText;
    public LinearLayout closeButtonLayout, searchBackLayout;
    public RecyclerView tabRecyclerView, variantProductsRecyclerView;
    public RelativeLayout mainLayout;
    public LinearLayout headerBackgroundLayout;
    public FrameLayout cartPriceContainer;
    public TextView totalPriceText, quantityCountText, itemsCountText;
    public LinearLayout viewCartContainer;
    public ProductListAdapter productAdapter;
    public FrameLayout progressOverlay;
    /**
     * Sent as the url argument of the searches query. It comes from the "destinationUrl" intent
     * extra, a default set in onCreate, or the "url" extra returned after filtering.
     */
    public String destinationUrl = "";

    public String filters;

    public final ArrayList<String> filterKeys = new ArrayList<>();
    public final ArrayList<String> filterValues = new ArrayList<>();
    public final ArrayList<String> filterNames = new ArrayList<>();
    public final ArrayList<String> tagList = new ArrayList<>();
    public final ArrayList<String> sortKeys = new ArrayList<>();
    public ArrayList<String> filterFirstKeys = new ArrayList<>();
    public final String initialTotal = "";

    public int count;
    /**
     * The products paginatorInfo total, kept as a string. A value of "0" makes the response show
     * the empty-products layout.
     */
    public String totalCount = "";

    public final ArrayList<SearchResult> tabList = new ArrayList<>();
    /**
     * SearchResult rows built from the lists part of the response. They are cleared only when
     * currentPage is 1 or less, so later pages add to the rows already there.
     */
    public ArrayList<SearchResult> listItems = ArrayListFactory.create();

    public int retryCount = 0;
    public int activeTabIndex = 0;
    public int requestCount = 0;

    public String searchKey;
    public String searchText = "";
    public long lastUpdateTime = 0L;

    /**
     * Every product currently shown, passed by reference to ProductListAdapter. Later pages are
     * appended here from pageProducts, which holds only the newest page and is cleared at the
     * start of each search response.
     */
    public final ArrayList<ServiceOptions> products = new ArrayList<>();
    public final ArrayList<ServiceOptions> pageProducts = new ArrayList<>();
    public ArrayList<ServiceOptions> productList;

    public Boolean isFetching = false, isRefreshing = false;
    public String lastFilterResult = "";

    /**
     * Rebuilt as a new list on every search response and handed to a new HorizontalAdapter.
     */
    public ArrayList<SearchResult> tabs;

    /**
     * Builds an authorized cart request whose success goes to SearchCartListener and whose failure
     * goes to SearchErrorListener2. It is queued on a queue created by RequestQueueFactory for
     * this call, and a RequestRetryPolicy is set on it after it is added.
     */
    public static void fetchCartCount(HomePageSearch_Activity activity, String url) {
        Request request = new AuthorizedCartRequest(activity, url, new SearchCartListener(activity), new SearchErrorListener2());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new RequestRetryPolicy());
    }

    /**
     * Swaps productsRecyclerView's adapter for a BrandAdapter over the given list, keeping
     * whatever layout manager is already set. RecyclerView keeps every scroll listener added to
     * it, so each call adds one more SearchScrollListener next to the earlier ones.
     */
    public static void showListingResults(HomePageSearch_Activity activity, ArrayList list) {
        activity.filterAdapter = new BrandAdapter(list, activity, new HomePageLoadHolder(activity));
        activity.productsRecyclerView.setAdapter(activity.filterAdapter);
        activity.filterAdapter.notifyDataSetChanged();
        activity.productsRecyclerView.addOnScrollListener(new SearchScrollListener(activity));
    }

    /**
     * Shows the loading dialog before the request is queued. The brands request reports to
     * HomePageNextStepListener on success and HomePageDismissListener on failure. It uses a queue
     * built from the application context instead of the activity.
     */
    public static void fetchBrands(HomePageSearch_Activity activity, String url) {
        activity.showLoadingDialog(activity);
        HomePageBrandsRequest request = new HomePageBrandsRequest(activity, url, new HomePageNextStepListener(activity), new HomePageDismissListener(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * The item's url parameter, its adapter position and the backing list are passed to
     * AddToCartListener, so the success handler can find the row to change. The RetryPolicy here
     * is the unqualified class from this package, not Volley's interface.
     */
    public static void addToCart(HomePageSearch_Activity activity, String url, String itemUrlParam, int position, ArrayList list) {
        Request request = new AuthorizedSearchRequest(activity, url, new AddToCartListener(activity, itemUrlParam, position, list), new SearchErrorListener());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new RetryPolicy());
    }

    /**
     * Attaches a new ProductListAdapter over the list, tagged "Product_row", with a
     * ProductActionListener on the same list. It also sets the single-span horizontal grid built
     * in onCreate. Each call adds another SearchScrollListener2.
     */
    public static void showProductResults(HomePageSearch_Activity activity, ArrayList list) {
        activity.productAdapter = new ProductListAdapter(list, activity, 0, new ProductActionListener(activity, list), "Product_row");
        activity.productsRecyclerView.setAdapter(activity.productAdapter);
        activity.productsRecyclerView.setLayoutManager(activity.gridLayoutManager);
        activity.productsRecyclerView.addOnScrollListener(new SearchScrollListener2(activity));
    }

    /**
     * Sends an authorized cart-count request for one item. CartCountListener gets the list and
     * position so the response can update that row.
     */
    public static void updateCartItem(HomePageSearch_Activity activity, String url, int position, ArrayList list) {
        Request request = new AuthorizedCartCountRequest(activity, url, new CartCountListener(activity, list, position), new SearchErrorListener3());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new RetryPolicy());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepagesearch_activity);
        applyStatusBarColor();
        progressDialog7 = new Dialog(this);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        prefs = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, prefs);
        // Builds the Authorization header value used by every request in this class.
        authToken = "Bearer " + prefs.getAuthToken();
        userId = prefs.getId();
        pincode = prefs.getPincode();
        addressId = prefs.getAddressId();
        // The arguments are span count 1, orientation 0 (RecyclerView.HORIZONTAL) and no reverse
        // layout. Products therefore scroll sideways in a single row.
        gridLayoutManager = new GridLayoutManager(this, 1, 0, false);


        // When the extra is missing, the search runs with a default key=value string ending in
        // ';'.
        if(getIntent().getStringExtra("destinationUrl")!=null)
        {
            destinationUrl = getIntent().getStringExtra("destinationUrl");
        }else {
            destinationUrl = "sp_name=search_page;transaction_type=Purchase;";

        }

        Log.d("getProducDestination", destinationUrl);
        // The created instance is not kept. The next line sets MainActivity's static currentTab to
        // -1.
        new MainActivity();
        MainActivity.currentTab = -1;


        // Empties products so the first response fills a fresh list.
        products.clear();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        frameLayout = findViewById(R.id.frameLayout_row);
        frameRow = findViewById(R.id.frame_row);
        emptyProductsLayout = findViewById(R.id.sad_products_row);
        loadingImage = findViewById(R.id.imgpendulam_row);
        progressOverlay = findViewById(R.id.digital_ProgressBar);
        paginationProgressLayout = findViewById(R.id.paginationProBarLL_row);
        productsRecyclerView = findViewById(R.id.products_Rv_row);
        variantProductsRecyclerView = findViewById(R.id.variant_products_RV);
        searchBackLayout = findViewById(R.id.searcBackPress);
        searchEditText = findViewById(R.id.ET_Search_for_products);
        doneText = findViewById(R.id.TV_Done);
        closeButtonLayout = findViewById(R.id.IV_close);
        mainLayout = findViewById(R.id.prdfragmentMain_row);
        headerBackgroundLayout = findViewById(R.id.headerBg_);
        TextView cardBadgeText = findViewById(R.id.Card_badge);
        RelativeLayout variantRecyclerLayout = findViewById(R.id.variant_products_RL);
        variantCountText = findViewById(R.id.Variantcount);

        AppUtils.applyBackgroundColor(prefs, mainLayout);
        // Color.parseColor throws IllegalArgumentException if the stored header color string
        // cannot be parsed.
        headerBackgroundLayout.setBackgroundColor(Color.parseColor(prefs.getHeaderBg()));
        tabRecyclerView = findViewById(R.id.tabRv);

        cartPriceContainer = findViewById(R.id.viewCardItemPrice);
        totalPriceText = findViewById(R.id.TV_total_price);
        viewCartContainer = findViewById(R.id.LL_View_Cart);

        RelativeLayout rv_add_RL = findViewById(R.id.rv_add_RL);
        quantityCountText = findViewById(R.id.quantity_count_display);
        itemsCountText = findViewById(R.id.items_count_display);
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);

        // The Dialog created at the top of onCreate is passed here. Later showLoadingDialog calls
        // assign new Dialogs to the field but do not change the reference already given to
        // NetworkDialog.
        dialogHelper = new NetworkDialog(this, progressDialog7, new HomePageRetryListener(this));

            // searchProducts catches encoding failures internally, but its throws clause still
            // requires this catch.
            try {
                searchProducts(destinationUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


        // Only the container is shown here. fetchCartSummary then shows or hides
        // cartPriceContainer and totalPriceText inside it, depending on the cart contents.
        viewCartContainer.setVisibility(View.VISIBLE);

        closeButtonLayout.setOnClickListener(new ProductVariantClickListener(this));
        viewCartContainer.setOnClickListener(new CardViewClickListener(this));
        searchBackLayout.setOnClickListener(new ClearFiltersClickListener(this));
        doneText.setOnClickListener(new SearchClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));

    }


    /**
     * Requests the cart view with the Authorization header and updates the bottom bar from
     * data.viewcart. A response with an "errors" array shows a toast. A status of "200" with
     * total_items other than "0" fills the three text views and reserves a bottom margin. Any
     * other status, or an empty cart, hides the bar and clears the margin. For example,
     * total_items "3" with status "200" shows the bar with its texts and sets the list's bottom
     * margin to 120. Transport errors are ignored, and JSON errors are printed and logged.
     */
    public final void fetchCartSummary(String url) {


        Request stringRequest = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object o) {
                        String response = (String) o;
                        logDebug("responseApiaddtoBagViewCart", response);
                        tabList.clear();
                        try {
                            JSONObject respObj = new JSONObject(response);
                            JSONArray serviceArray = respObj.optJSONArray("errors");
                            if (serviceArray != null) {
                                showToast(HomePageSearch_Activity.this, "Internal server error");

                            } else {
                                JSONObject data = respObj.getJSONObject("data");
                                JSONObject viewcart = data.getJSONObject("viewcart");
                                String total_items = viewcart.optString("total_items");
                                String total_value=  viewcart.optString("total_value");
                                String itemscountDisplay=viewcart.optString("items_count_display");
                                String quantiyDsplay=viewcart.optString("quantity_count_display");
                                String total_value_new=viewcart.optString("total_value_new");

                                String status = viewcart.optString("status");
                                String message = viewcart.optString("message");


                                // Only the exact string "200" counts as success. A missing status
                                // reads as an empty string and takes the hide branch.
                                if (status.equals("200")) {
                                    if (total_items.equals("0")) {
                                        cartPriceContainer.setVisibility(View.GONE);
                                        totalPriceText.setVisibility(View.GONE);
                                        // The margins can only be set when the list's layout
                                        // params support them. requestLayout makes the new margin
                                        // take effect.
                                        if (productsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsRecyclerView.getLayoutParams();
                                            params.setMargins(0, 0, 0, 0);
                                            productsRecyclerView.requestLayout();
                                        }
                                    } else {
                                        itemsCountText.setText(itemscountDisplay);
                                        quantityCountText.setText(quantiyDsplay);
                                        totalPriceText.setText(total_value_new);
                                        cartPriceContainer.setVisibility(View.VISIBLE);
                                        totalPriceText.setVisibility(View.VISIBLE);


                                        if (productsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsRecyclerView.getLayoutParams();
                                            // setMargins takes pixels, so this reserves 120 px at
                                            // the bottom and the bar does not cover the last
                                            // items.
                                            params.setMargins(0, 0, 0, 120);
                                            productsRecyclerView.requestLayout();
                                        }
                                    }
                                } else {

                                    cartPriceContainer.setVisibility(View.GONE);
                                    totalPriceText.setVisibility(View.GONE);
                                    if (productsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsRecyclerView.getLayoutParams();
                                        params.setMargins(0, 0, 0, 0);
                                        productsRecyclerView.requestLayout();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            try {

                                errorReporter.logError(e, userId, "HomeFragment.java",
                                        "addtoBagViewCart");
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                unsupportedEncodingException.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "" + authToken + "");
                return params;
            }
        };


        getRequestQueue().add(stringRequest);

        // The timeout is 50000 ms. Because retry rethrows the error, Volley makes no second
        // attempt and the first failure goes straight to the error listener, even though the
        // policy reports a retry count of 50000.
        stringRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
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
                throw error;
            }
        });
    }


    /**
     * Creates a new dialog on each call, with no title, a transparent background and wrap-content
     * size, and starts a white shimmer in its custom layout. Back presses and touches outside do
     * not close it, so only an explicit dismiss hides it.
     */
    public final void showLoadingDialog(Context mCtx) {
        progressDialog7 = new Dialog(mCtx);
        progressDialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog7.setCanceledOnTouchOutside(false);
        progressDialog7.setCancelable(false);
        progressDialog7.getWindow()
                .setBackgroundDrawableResource(R.color.transparent);
        progressDialog7.setContentView(R.layout.progress_bar_custom);

        progressDialog7.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog7.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        // The shimmer container is looked up inside the dialog's own layout, so setContentView
        // must run before this line.
        shimmerLayout3 = progressDialog7.findViewById(R.id.shimmer_view_container);
        shimmerLayout3.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout3.startShimmerAnimation();
        progressDialog7.show();
    }


    /**
     * Requests the cart count of one product. CartCountResponseListener gets the adapter position
     * so the response can update that row, and failures go to NoOpErrorListener. onActivityResult
     * calls this for request code 100.
     */
    public final void fetchProductAtPosition(int position, String url) {

        Request cartRequest = new HomePageCartRequest(
                this,
                url,
                new CartCountResponseListener(this, position),
                new NoOpErrorListener()
        );

        getRequestQueue().add(cartRequest);

        cartRequest.setRetryPolicy(new RequestTimeoutPolicy());
    }


    /**
     * Builds a GraphQL searches query for the given url key and sends it as a GET request. The
     * response then fills products, tabs and listItems and sets the adapters. The dialog is shown
     * only when loadState is 0. Escaping replaces backslashes first, so the backslashes added for
     * quotes are not doubled again: the key x\" becomes x\\\". A null key stays null and is
     * concatenated into the query as the text null.
     */
    public final void searchProducts(String searchkey) throws UnsupportedEncodingException {

        String userId = this.userId;
        String userName = GraphqlQueryBuilder.channelParams;
        // Quotes and backslashes in the key would otherwise end the GraphQL string literal
        String escapedKey = searchkey == null ? null : searchkey.replace("\\", "\\\\").replace("\"", "\\\"");

        try {
            // user_id is inserted without quotes and is followed directly by
            // GraphqlQueryBuilder.channelParams. The selection asks for tabs, products with
            // variants, message points and brand, lists, and a paginatorInfo for both products and
            // lists.
            String gQLQuery = "query { searches(url: \"" + escapedKey + "\" user_id: " + userId + GraphqlQueryBuilder.channelParams + "){" +
                    "search_key " +
                    "responseInfo { status message error } data {tabs { title type record_count url_param active_param } products { data { inventory_count inventory_count_label cart_item_count message_points { message } variant_label variant_products { cover id label url_param price_info { original_price_display discount_percent_display discounted_price_display } cart_item_count } id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh url_param brand { id name cover } } paginatorInfo { count total hasMorePages} } lists { data { name description cover url_param } paginatorInfo { count total hasMorePages} } } }}";
            logDebug("HomePageSearchApi", gQLQuery);
            // The query that is sent differs from the logged one only in whitespace
            String sentQuery = "query { searches(url: \"" + escapedKey + "\" user_id: " + userId + GraphqlQueryBuilder.channelParams + "){ " +
                    "search_key " +
                    "responseInfo { status message error } data { tabs { title type record_count url_param active_param } products { data { inventory_count inventory_count_label cart_item_count message_points { message } variant_label variant_products { cover id label url_param price_info { original_price_display discount_percent_display discounted_price_display } cart_item_count } id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh url_param brand { id name cover } } paginatorInfo { count total hasMorePages} } lists { data { name description cover url_param } paginatorInfo { count total hasMorePages} } } }}";
            // URLEncoder.encode uses form encoding, so spaces become '+'. The finished URL is
            // stored in the static GraphqlQueryBuilder.reservedUrlL0 and read back right after the
            // try block.
            GraphqlQueryBuilder.reservedUrlL0 = "https://api.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode(sentQuery, "UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String graphqlUrl = GraphqlQueryBuilder.reservedUrlL0;

        // Later pages or silent reloads can set loadState to something other than 0 to skip the
        // blocking dialog. The response and error listeners check the same field before
        // dismissing.
        if (loadState == 0)
            showLoadingDialog(HomePageSearch_Activity.this);


        // Runs once per search response. It clears pageProducts, hides the pagination spinner and
        // dismisses the dialog when loadState is 0. It then resets CardViewActivity.defaultText to
        // an empty string before parsing.
        Request cp = new CacheStringRequest(Request.Method.GET, graphqlUrl, new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                String response = (String) o;
                BaseActivity.logDebug("rsponceFiltersApidata", response);
                pageProducts.clear();
                paginationProgressLayout.setVisibility(View.GONE);
                if (loadState == 0)
                    progressDialog7.dismiss();
                try {

                    // onActivityResult reloads for request code 101 only when this static value is
                    // "1", so clearing it here stops a repeat reload until it is set again.
                    CardViewActivity.defaultText = "";

                    JSONObject jObj = new JSONObject(response);
                    JSONArray errorsArray = jObj.optJSONArray("errors");
                    if (errorsArray != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject data = jObj.getJSONObject("data");
                        JSONObject searches = data.getJSONObject("searches");
                         JSONObject responseInfo = searches.getJSONObject("responseInfo");

                        String status = responseInfo.optString("status");
                        String message = responseInfo.optString("message");
                        String searchKey = searches.optString("search_key");
                        // The search box shows the search_key returned by the server, with the
                        // cursor placed at the end.
                        searchEditText.setText(searchKey);
                        searchEditText.setSelection(searchEditText.getText().length());
                        if (status.equals("200")) {
                            JSONObject searchData = searches.optJSONObject("data");

                            JSONArray tabstab=searchData.optJSONArray("tabs");
                            JSONObject productsObj=searchData.optJSONObject("products");
                            productsObj.optJSONArray("data");
                            JSONObject paginatorInfo=productsObj.optJSONObject("paginatorInfo");
                            JSONObject lists=searchData.optJSONObject("lists");
                            JSONArray lists_data=lists.optJSONArray("data");
                            JSONObject paginatorInfoList=lists.optJSONObject("paginatorInfo");

                            listHasMorePages=paginatorInfoList.optBoolean("hasMorePages");
                            paginatorInfoList.optString("total");
                            paginatorInfoList.optString("count");
                            initialTotal.equals("0");



                            totalCount = paginatorInfo.optString("total");
                            paginatorInfo.optString("count");
                            Log.d("total__", totalCount);

                            hasMorePages=paginatorInfo.optBoolean("hasMorePages");
                            Log.d("hasMorePages", String.valueOf(hasMorePages));

                            // getJSONArray throws JSONException when "data" is missing. The catch
                            // at the end of this handler then logs it, and nothing from this
                            // response is shown.
                            final JSONArray product_data=productsObj.getJSONArray("data");

                            // Each product needs "variant_products", "message_points" and "brand",
                            // read with getJSON* calls. If one is missing, JSONException stops the
                            // loop, and products added before it stay in the lists. The other keys
                            // use optString and become empty strings when absent.
                            for (int k = 0; k < product_data.length(); k++){
                                JSONObject jsonObject=product_data.getJSONObject(k);
                                ServiceOptions item = new ServiceOptions();
                                // The ServiceOptions fields are reused with other meanings:
                                // cart_item_count goes in reviewCount, variant_label in rating,
                                // inventory_count in subCategory and inventory_count_label in
                                // brand.
                                item.reviewCount=jsonObject.optString("cart_item_count");
                                item.rating=jsonObject.optString("variant_label");
                                item.subCategory=jsonObject.optString("inventory_count");
                                item.brand=jsonObject.optString("inventory_count_label");
                                JSONArray variant_productsArray=jsonObject.getJSONArray("variant_products");
                                ArrayList<ServiceDetails>variantList=new ArrayList<>();

                                if (variant_productsArray.length()!=0){

                                    for (int i=0;i<variant_productsArray.length();i++)
                                    {
                                        ServiceDetails items=new ServiceDetails();
                                        JSONObject varintproducts=variant_productsArray.getJSONObject(i);
                                        String messa=varintproducts.optString("id");
                                        // For each variant, cover goes in brand, label in note and
                                        // url_param in status. Its price_info supplies the
                                        // original price in priority, the discount percent in
                                        // category and the discounted price in title. price_info
                                        // is required, read with getJSONObject.
                                        items.brand=varintproducts.optString("cover");
                                        items.note=varintproducts.optString("label");
                                        items.status=varintproducts.optString("url_param");
                                        JSONObject price_info=varintproducts.getJSONObject("price_info");
                                        items.priority=price_info.optString("original_price_display");
                                        items.category=price_info.optString("discount_percent_display");
                                        items.title=price_info.optString("discounted_price_display");
                                        Log.d("ewsdfx",varintproducts.optString("message"));
                                        variantList.add(items);
                                    }

                                }
                                item.extras=variantList;
                                Log.e("variant_productsList",""+variantList.size());
                                // id goes in color, name in title, cover in bannerUrl, rating in
                                // note, rating_count in footer and rating_color in extra.
                                item.color = jsonObject.optString("id");
                                item.title = jsonObject.optString("name");
                                item.bannerUrl = jsonObject.optString("cover");
                                item.note = jsonObject.optString("rating");
                                item.footer = jsonObject.optString("rating_count");
                                item.extra = jsonObject.optString("rating_color");
                                ArrayList<ServiceDetails>messageList=new ArrayList<>();
                                JSONArray messagePointsArray=jsonObject.getJSONArray("message_points");

                                if (messagePointsArray.length()!=0){

                                    for (int j=0;j<messagePointsArray.length();j++)
                                    {
                                        ServiceDetails items=new ServiceDetails();
                                        JSONObject listObject=messagePointsArray.getJSONObject(j);
                                        // Only the message text of each message point is kept,
                                        // stored in zip.
                                        items.zip=listObject.optString("message");
                                        Log.d("ewsdfx",listObject.optString("message"));
                                        messageList.add(items);
                                    }

                                }

                                item.sections=messageList;
                                // discount_percent_displayh goes in header,
                                // discount_percent_display in code, discounted price in subtitle,
                                // original price in description, url_param in label and the brand
                                // name in hint.
                                item.header = jsonObject.optString("discount_percent_displayh");
                                item.code = jsonObject.optString("discount_percent_display");
                                item.subtitle = jsonObject.optString("discounted_price_display");
                                item.description = jsonObject.optString("original_price_display");
                                item.label = jsonObject.optString("url_param");
                                JSONObject brand;
                                String brandName;
                                brand = jsonObject.getJSONObject("brand");
                                brandName = brand.optString("name");
                                item.hint = brandName;

                                // With currentPage 2, ten parsed items go to pageProducts and
                                // products keeps its earlier items until the append below.
                                if (currentPage > 1)
                                    pageProducts.add(item);
                                else
                                    products.add(item);
                            }

                            progressOverlay.setVisibility(View.GONE);

                            // The check runs before this page is appended, so on later pages it
                            // looks at the items already shown. On a first page with total "0" or
                            // no products, the empty layout shows and the pendulum animation
                            // starts.
                            if ((!totalCount.equals("0") && products.size() != 0)) {
                                emptyProductsLayout.setVisibility(View.GONE);

                                productsRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                emptyProductsLayout.setVisibility(View.VISIBLE);
                                loadingImage.startAnimation(pendulumAnimation);
                                productsRecyclerView.setVisibility(View.GONE);
                            }

                            // Later pages reuse the existing productAdapter, which holds the same
                            // products list, so notifying it is enough. A first page builds a new
                            // adapter through showProductResults.
                            if (currentPage > 1) {
                                products.addAll(pageProducts);
                                productAdapter.notifyDataSetChanged();
                            } else
                                showProductResults(HomePageSearch_Activity.this, products);



                            // Tabs are rebuilt from scratch on each response. record_count is
                            // stored in summary, url_param in address and active_param in city.
                            if (tabstab.length()!=0) {
                                // When several tabs have active_param "1", the last one wins. If
                                // none does, activeTabIndex keeps its previous value.
                                tabs = new ArrayList<>();
                                for (int i1 = 0; i1 < tabstab.length(); i1++) {
                                    JSONObject jsonObjecttab = tabstab.optJSONObject(i1);
                                    SearchResult searchResult = new SearchResult();
                                    searchResult.summary=jsonObjecttab.optString("record_count");
                                    searchResult.title=jsonObjecttab.optString("title");
                                    searchResult.address=jsonObjecttab.optString("url_param");
                                    searchResult.city=jsonObjecttab.optString("active_param");
                                    searchResult.type=jsonObjecttab.optString("type");
                                    tabs.add(searchResult);
                                    if (jsonObjecttab.optString("active_param").equals("1")) {
                                        activeTabIndex =i1;

                                    }
                                    if (jObj.optString("url_param").equals("1")) {

                                    }
                                }

                            }else{
                                tabs=new ArrayList<>();
                            }
                            // A new adapter is created on every response, and another
                            // HomePageScrollListener is added to tabRecyclerView each time.
                            tabAdapter = new HorizontalAdapter(tabs, HomePageSearch_Activity.this, new HomePageCallbackHolder(HomePageSearch_Activity.this));
                            tabRecyclerView.setAdapter(tabAdapter);
                            tabAdapter.notifyDataSetChanged();
                            tabRecyclerView.addOnScrollListener(new HomePageScrollListener(HomePageSearch_Activity.this));



                            // SearchResult fields are reused with other meanings here: name goes
                            // in title, cover in type, url_param in address and description in city.
                            if (currentPage <= 1)
                                listItems.clear();
                            // When lists has entries, showListingResults puts a BrandAdapter on
                            // the same productsRecyclerView. That replaces the products adapter
                            // set just above, and visibility then follows listItems. When lists is
                            // empty, the products adapter stays.
                            if (lists_data.length() != 0){
                                for (int j1 = 0; j1 < lists_data.length(); j1++) {
                                    JSONObject listObject= lists_data.optJSONObject(j1);

                                    SearchResult searchResult = new SearchResult();
                                    searchResult.title=listObject.optString("name");
                                    searchResult.type=listObject.optString("cover");
                                    searchResult.address=listObject.optString("url_param");
                                    searchResult.city=listObject.optString("description");
                                    listItems.add(searchResult);

                                }
                                showListingResults(HomePageSearch_Activity.this, listItems);
                                if(listItems.size()==0){
                                    emptyProductsLayout.setVisibility(View.VISIBLE);
                                    loadingImage.startAnimation(pendulumAnimation);
                                    productsRecyclerView.setVisibility(View.GONE);
                                }else{
                                    emptyProductsLayout.setVisibility(View.GONE);
                                    productsRecyclerView.setVisibility(View.VISIBLE);
                                }
                            }


                        } else {
                            showToast(HomePageSearch_Activity.this, message);
                        }
                    }
                }  catch (JSONException e) {
                          // Parse failures are printed and sent to errorReporter. Views already
                          // changed earlier in this handler keep their new state.
                          e.printStackTrace();
                          try {
                              errorReporter.logError(e, HomePageSearch_Activity.this.userId, "ProductFragment.java","productsFilterApi");
                          }catch (UnsupportedEncodingException e1){
                              e1.printStackTrace();
                          }
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Transport failures only close the dialog, and only when loadState is 0. Lists
                // and views are left as they were.
                if (loadState == 0)
                    progressDialog7.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "" + authToken + "");
                return params;


            }
        };
        // The search goes to a queue created by RequestQueueFactory for this call, unlike
        // fetchCartSummary, which uses getRequestQueue.
        RequestQueueFactory.newRequestQueue(HomePageSearch_Activity.this).add(cp);
        // The timeout is 50000 ms. retry dismisses the dialog whatever loadState is and then
        // rethrows, so no second attempt is made and the error listener runs next.
        cp.setRetryPolicy(new com.android.volley.RetryPolicy() {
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
                progressDialog7.dismiss();
                throw error;
            }
        });
    }



    @Override
    public final void onBackPressed() {
        Intent answerIntent = new Intent();
        answerIntent.putExtra("filters111", "filters");
        answerIntent.putExtra("url1111", "url");
        answerIntent.putExtra("qq", "filter_count");
        setResult(RESULT_OK, answerIntent);
        finish();


    }


    @Override
    public final void onResume() {
        super.onResume();
        try {

            String ItemsUrl = GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", "");
            fetchCartSummary(ItemsUrl);
        } catch (Exception e) {
            // Any exception from building the URL or queuing the request is printed and logged
            // rather than crashing onResume.
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        Log.e("resultCode",""+resultCode);
        Log.e("resultCode",""+requestCode);
        Log.e("resultCode",""+data);

        try {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    String filters = data.getStringExtra("filters");
                    this.filters = data.getStringExtra("filters");
                    this.destinationUrl = data.getStringExtra("url");
                    Log.d("applyfilterurl___", destinationUrl + "\n-----" + this.filters);

                    // getStringArrayListExtra returns null when the extra is absent, so
                    // filterFirstKeys can become null here.
                    filterFirstKeys = data.getStringArrayListExtra("filter_first_key");
                    Log.d("filters___",  destinationUrl + "\n" + filterFirstKeys);

                    // Resetting currentPage to 1 makes the response replace products instead of
                    // appending. Resetting loadState to 0 brings back the loading dialog. products
                    // is cleared so no earlier items remain.
                    currentPage = 1;
                    loadState = 0;
                    products.clear();
                    try {
                        searchProducts( destinationUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    productAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100) {


                try {
                    // The item's url parameter and adapter position are read back from stored
                    // preferences under fixed keys.
                    String url_param = prefs.prefs.getString("ItemUrl_param", "ItemUrl_param");

                    // If no position was stored, the default string is not a number. parseInt then
                    // throws NumberFormatException, which the outer catch logs.
                    int Itemposition = Integer.parseInt(prefs.prefs.getString("Itemposition", "Itemposition"));
                    String ItemsUrls = GraphqlQueryBuilder.buildModelCartCountUrl(prefs.getId(), url_param);
                    fetchProductAtPosition(Itemposition, ItemsUrls);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }


            else {
                // CardViewActivity.defaultText is cleared in each search response, so this reload
                // runs only if it has been set to "1" since the last response.
                if (requestCode == 101 && CardViewActivity.defaultText.equals("1")) {

                    currentPage = 1;
                    loadState = 0;
                    products.clear();
                    try {
                        searchProducts( destinationUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }

                }
            }
        } catch (Exception e) {
            try {
                errorReporter.logError(e, userId, "ProductFragment.java", "onActivityResult");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
