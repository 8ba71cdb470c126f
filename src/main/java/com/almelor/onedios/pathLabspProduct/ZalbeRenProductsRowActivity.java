/*
 * Shows a paged product list for a destination URL and drives its loading, filtering and cart
 * requests. onCreate reads the token, user id and other values from AppPreferences, binds views
 * and listeners, then calls loadInitialProducts. That method takes the destinationUrl extra and
 * calls loadProducts, which sends a GraphQL GET carrying the page number, escaped URL and user id.
 * processResponse parses the reply into CartItemData items, either building the adapter on page 1
 * or appending on later pages, and then requests the filters through fetchFilters. Paging, refresh
 * and filter state lives in public fields because the listener classes built with this activity
 * read and set them.
 */
package com.almelor.onedios.pathLabspProduct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.util.HeaderUtils;
import app.model2.SearchResult;
import app.model2.ServiceDetails;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;
import app.zalberen.cart.AddToCartResponseListener;
import app.myproducts.handlers.LongTimeoutRetryPolicy;
import app.zalberen.cart.AuthorizedAddToCartRequest;
import app.zalberen.cart.AuthorizedCartCountRequest;
import app.zalberen.cart.AuthorizedCartRequest;
import app.zalberen.cart.AuthorizedFiltersRequest;
import app.zalberen.cart.CartCountResponseListener;
import app.zalberen.cart.CartQuantityListener;
import app.zalberen.cart.ClearFiltersClickListener;
import app.zalberen.cart.DismissErrorListener;
import app.zalberen.cart.FilterOptionsClickListener;
import app.zalberen.cart.FilterResponseHandler;
import app.myproducts.handlers.DismissRetryPolicy;
import app.zalberen.cart.NextStepResponseListener;
import app.zalberen.cart.NoOpCancelListener;
import app.zalberen.cart.NoOpFinishListener;
import app.zalberen.cart.ProductRefreshListener;
import app.zalberen.cart.ProductScrollListener;
import app.zalberen.cart.ProductSelectionListener;
import app.zalberen.cart.ProductsFetchClickListener;
import app.zalberen.cart.ResetAndReloadClickListener;
import app.zalberen.cart.RetryOnConnectivityAction;
import model.CartItemData;
import app.productlist.adapter.ProductListAdapter;
import app.productlist.adapter.ServiceCartAdapter;
import app.theme.BackgroundTinter;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalbeRenProductsRowActivity extends BaseActivity {

    /**
     * Assigned in onCreate to the most recently created activity, so static code can reach it.
     */
    public static ZalbeRenProductsRowActivity instance;

    /**
     * products holds every item loaded so far across pages. pageProducts holds only the items of
     * the latest reply when currentPage is above 1. displayedProducts is pointed at the same list
     * as products after each parse rather than copied.
     */
    public final ArrayList<CartItemData> products = new ArrayList<>();
    public final ArrayList<CartItemData> pageProducts = new ArrayList<>();
    public ArrayList<CartItemData> displayedProducts = new ArrayList<>();
    public ProductListAdapter productsAdapter;
    public ServiceCartAdapter loader;
    public final ArrayList<String> filterNames = new ArrayList<>();
    public final ArrayList<String> filterValues = new ArrayList<>();
    public final ArrayList<String> filterTitles = new ArrayList<>();
    public final ArrayList<String> filterIds = new ArrayList<>();
    public final ArrayList<String> filtertypes = new ArrayList<>();
    public final ArrayList<String> filteroptions = new ArrayList<>();
    public GridLayoutManager gridLayoutManager;
    public ArrayList<String> firstFilterKeys = new ArrayList<>();
    /**
     * filterState starts as "No". While it stays "No", processResponse fills firstFilterKeys from
     * each reply; onActivityResult replaces it with the filters extra.
     */
    public String filters, filterState = "No", totalProducts = "", appliedFilterCount = "", productUrl = "";
    public final ArrayList<SearchResult> filterGroups = new ArrayList<>();
    public Boolean isLoadingFlag = false;
    public int requestCnt = 0, retryCnt = 0, pageLimit = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page 1 makes processResponse build a new adapter. Any higher page makes it append to
     * products and notify the existing adapter.
     */
    public int currentPage = 1;

    public LinearLayout notificationBellLayout;

    /**
     * productMode 0 means the blocking progress dialog is shown on load and dismissed on reply or
     * error. refreshMode 1 makes the next reply clear both lists first, after which it is reset to
     * 0.
     */
    public int productMode = 0, refreshMode = 0;
    public NetworkDialog tapToRetryHelper;
    public TextView cardBadge;
    /**
     * hasNextPage mirrors paginatorInfo.hasMorePages from the last reply, and is false when that
     * key is absent.
     */
    public boolean hasNextPage = false, isFirstCall = true;

    public AppPreferences appPreferences;
    public String userId, bearerToken;
    public ErrorLogger Error;
    public RecyclerView variantRecyclerView;

    public TextView variantCount;

    public FrameLayout frameLayoutRow;
    public TextView filterCountView;
    public TextView questionMarkView;
    public TextView productCountView;
    public FrameLayout cardItemPriceView;
    public TextView itemCountView;
    public TextView quantityCountView;
    public TextView totalAmountView;
    public LinearLayout backArrowLayout;
    public LinearLayout filterLayout;
    public Animation pendulumAnimation;
    public FrameLayout frameRow;
    public LinearLayout emptyProductsLayout;
    public ImageView pendulumImage;
    public LinearLayout paginationProgressLayout;
    public RecyclerView productsRecyclerView;
    public ImageView backArrow;
    public EditText searchEditText;
    public LinearLayout submitButton;
    public LinearLayout closeButton;
    public RelativeLayout mainLayout;
    public LinearLayout headerBackground;
    public Animation slideUpAnimation,slideDownAnimation;

    /**
     * userEmail is filled from getPincode and userKey from getAddressId; userEmail is what
     * DebouncedClickListener passes when building the next-step URL.
     */
    public String userEmail, userKey;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pathlabsproductsrow_activity);
        applyStatusBarColor();
        instance = this;
        appPreferences = new AppPreferences(this);
        Error = new ErrorLogger(this, appPreferences);
        // The token text starts with "Bearer " and is later sent as the Authorization header of
        // the products request.
        bearerToken = AuthHeaders.withAccessToken(appPreferences, new StringBuilder("Bearer "));
        userId = appPreferences.getId();
        userEmail = appPreferences.getPincode();
        userKey = appPreferences.getAddressId();
        // One span, orientation 0 (horizontal) and not reversed; setupProductsAdapter reuses this
        // same manager each time it builds an adapter.
        gridLayoutManager = new GridLayoutManager(this, 1, 0, false);
        // Holds the stored destination only until loadInitialProducts overwrites it with the
        // destinationUrl extra.
        productUrl = appPreferences.getDestination();
        Log.d("getProducDestination", productUrl);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // currentTab is set to -1 on a directly constructed MainActivity object; no activity is
        // started here.
        MainActivity activity = new MainActivity();
        activity.currentTab = -1;
        products.clear();
        // The intent must carry an extras Bundle, because getString is called on getExtras()
        // without a null check.
        filters = getIntent().getExtras().getString("filters");
        filterLayout = (LinearLayout) findViewById(R.id.id_filter);
        frameLayoutRow = (FrameLayout) findViewById(R.id.frameLayout_row);
        frameRow = (FrameLayout) findViewById(R.id.frame_row);
        productCountView = (TextView) findViewById(R.id.productCount);
        emptyProductsLayout = (LinearLayout) findViewById(R.id.sad_products_row);
        pendulumImage = (ImageView) findViewById(R.id.imgpendulam_row);
        paginationProgressLayout = (LinearLayout) findViewById(R.id.paginationProBarLL_row);
        productsRecyclerView = (RecyclerView) findViewById(R.id.products_Rv_row);
        ((LinearLayout) findViewById(R.id.headerproductLL)).setVisibility(View.VISIBLE);
        backArrowLayout = (LinearLayout) findViewById(R.id.productBackArrow);
        mainLayout = (RelativeLayout) findViewById(R.id.prdfragmentMain_row);
        headerBackground = (LinearLayout) findViewById(R.id.headerBg_);
        backArrow = (ImageView) findViewById(R.id.prdFragmtBackArrow);
        cardBadge = (TextView) findViewById(R.id.Card_badge);
        notificationBellLayout = (LinearLayout) findViewById(R.id.Card_notificationBell);
        searchEditText = (EditText) findViewById(R.id.search_pathlabsproducts);
        submitButton = (LinearLayout) findViewById(R.id.SubmitBtn_SP);
        closeButton = (LinearLayout) findViewById(R.id.IV_close);
       variantRecyclerView=(RecyclerView)findViewById(R.id.variant_products_RV);
        TextView quantityCountDisplay = (TextView)findViewById(R.id.quantity_count_display);
        TextView itemsCountDisplay = (TextView)findViewById(R.id.items_count_display);
        variantCount = (TextView)findViewById(R.id.Variantcount);

        cardItemPriceView=(FrameLayout)findViewById(R.id.viewCardItemPrice);
        itemCountView=(TextView)findViewById(R.id.item_count);
        quantityCountView=(TextView)findViewById(R.id.quantity_count);
        totalAmountView =(TextView)findViewById(R.id.total_amount);

        AppUtils.applyBackgroundColor(appPreferences, mainLayout);
        BackgroundTinter.applyHeaderBackground(appPreferences, headerBackground);
        AppUtils.applyTextColor(appPreferences, productCountView);
        // getHeaderTv must return a color string that Color.parseColor accepts, such as "#RRGGBB",
        // or parseColor throws IllegalArgumentException.
        backArrow.setColorFilter(Color.parseColor(appPreferences.getHeaderTv()));
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        filterCountView = (TextView) findViewById(R.id.productFilterQtyTv);
        questionMarkView = (TextView) findViewById(R.id.question_mark);
        questionMarkView.setVisibility(View.VISIBLE);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipreferecepathLab);
        closeButton.setOnClickListener(new ResetAndReloadClickListener(this));


        // Must be created before loadInitialProducts runs, because that method's offline branch
        // calls showInternetDialog on it.
        tapToRetryHelper = new NetworkDialog(ZalbeRenProductsRowActivity.this, progressDialog, new RetryOnConnectivityAction(this));
        // When offline here, only a toast appears; unlike loadInitialProducts' own offline branch,
        // no dialog is shown.
        if (isNetworkConnected()) {
            loadInitialProducts();
        } else {
            BaseActivity.showCenteredToast(ZalbeRenProductsRowActivity.this, getString(R.string.Internetcheck));
        }
        swipeRefreshLayout.setOnRefreshListener(new ProductRefreshListener(this));
        submitButton.setOnClickListener(new DebouncedClickListener(this));
        questionMarkView.setOnClickListener(new SearchClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        notificationBellLayout.setOnClickListener(new ProductsFetchClickListener(this));
        filterLayout.setOnClickListener(new FilterOptionsClickListener(this));
        backArrowLayout.setOnClickListener(new ClearFiltersClickListener(this));
    }

    /**
     * Reads the destinationUrl extra, saves it as the stored destination and loads the current
     * page. When offline, it shows the retry dialog and a toast instead.
     */
    public final void loadInitialProducts() {
        if (isNetworkConnected()) {
            // A missing destinationUrl extra makes productUrl null, which loadProducts then writes
            // into the query as the text null.
            productUrl = getIntent().getExtras().getString("destinationUrl");
            appPreferences.setDestination(productUrl);
            try {
                loadProducts(productUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    Error.logError(e, userId, "ProductFragment.java", "callAdapter");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            tapToRetryHelper.showInternetDialog();
            BaseActivity.showCenteredToast(ZalbeRenProductsRowActivity.this, getString(R.string.Internetcheck));
        }
    }

    /**
     * Builds the products_with_filters query for currentPage and userId, sends it as a GET with
     * the bearer token, and passes the body to processResponse. The productUrl parameter shadows
     * the field of the same name.
     */
    public final void loadProducts(final String productUrl) throws UnsupportedEncodingException {
        int page = currentPage;
        String user = userId;
        // The url is placed inside a quoted GraphQL string, so quotes and backslashes are escaped
        String escapedUrl = productUrl == null ? null : productUrl.replace("\\", "\\\\").replace("\"", "\\\"");
        // For example, a"b becomes a\"b and a\b becomes a\\b. Backslashes are escaped first so the
        // backslashes added for quotes are not doubled again.
        try {
            // The user id goes in unquoted as a bare literal, and channelParams appends further
            // arguments after it.
            String params = GraphqlQueryBuilder.channelParams;
            Log.d("products_with_filters__",
                    "query { products_with_filters(page_name:\"\" page: " + page + " url: \"" + escapedUrl + "\" user_id: " + user
                    + " " + params
                    + " ) {first_filter_key first_filter_key_array url_param main_url search_param applied_filter_keys_count  headerData { service_provider_name service_provider_cover selection_type } filter_options { filter_key filter_type total_filter filter_applied enabled_filters} filtered_products { paginatorInfo { total count hasMorePages} data {message_points {message} id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh service_cart_count url_param brand { id name cover } } } } }");
            // The encoded URL is stored in the static GraphqlQueryBuilder.requestUrl and read back
            // just below. URLEncoder encodes the whole query for the query parameter, turning
            // spaces into +.
            GraphqlQueryBuilder.requestUrl = "https://www.shop.example/integration-api-center/graphql?query="
                    + URLEncoder.encode("query { products_with_filters(page_name:\"\" page: " + page + " url: \"" + escapedUrl
                    + "\" user_id: " + user + " " + params
                    + " ) {first_filter_key first_filter_key_array url_param main_url search_param applied_filter_keys_count headerData { service_provider_name service_provider_cover selection_type } filter_options { filter_key filter_type total_filter filter_applied enabled_filters} filtered_products { paginatorInfo { total count hasMorePages} data {message_points {message} id sku name cover rating_color rating rating_count original_price discounted_price discount_percent original_price_display discounted_price_display discount_percent_display discount_percent_displayh service_cart_count url_param brand { id name cover } } } } }",
                    "UTF-8");
        } catch (Exception e) {
        }
        String urlquery = GraphqlQueryBuilder.requestUrl;

        // The same productMode check guards the dismiss calls in both the success and error paths,
        // so the dialog is only dismissed when it was shown.
        if (productMode == 0) {
            showProgressDialog(ZalbeRenProductsRowActivity.this);
        }
        // The filter badge stays hidden until processResponse reads applied_filter_keys_count.
        filterCountView.setVisibility(View.GONE);
        // A raw Response.Listener delivers the body as Object, hence the cast to String.
        Request Cart = new StringRequest(Request.Method.GET, urlquery, new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                String response = (String) o;
                logDebug("rsponceFiltersApidata", response);
                processResponse(response, productUrl);
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // A failed request only clears the loading indicators; products, page number and
                // adapter are left as they were.
                if (productMode == 0) {
                    ZalbeRenProductsRowActivity.this.dismiss();
                }
                swipeRefreshLayout.setRefreshing(false);
                paginationProgressLayout.setVisibility(View.GONE);
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), ZalbeRenProductsRowActivity.this.bearerToken, "", map, "Authorization");
                return map;
            }
        };
        getRequestQueue().add(Cart);
        // Each attempt times out after 50000 ms. retry dismisses the dialog and rethrows, so the
        // first timeout or network error ends the request at the error listener without another
        // attempt.
        Cart.setRetryPolicy(new RetryPolicy() {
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
                ZalbeRenProductsRowActivity.this.dismiss();
                throw error;
            }
        });
    }

    /**
     * Runs for each successful products reply. It clears the loading indicators, parses
     * products_with_filters, fills products or pageProducts, and updates the filter badge and
     * count text. It then calls fetchFilters, unless JSON parsing throws first.
     */
    private void processResponse(String response, String productUrl) {
        // Cleared on every reply so it holds only this reply's items when they are merged below.
        pageProducts.clear();
        hideKeyboardForFocus(ZalbeRenProductsRowActivity.this);
        paginationProgressLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // refreshMode is reset right after, so only the one reply that follows a refresh empties
        // the lists.
        if (refreshMode == 1) {
            displayedProducts.clear();
            products.clear();
        }
        refreshMode = 0;
        if (productMode == 0) {
            dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply carrying an errors array shows a toast and skips parsing, but still falls
            // through to fetchFilters below.
            if (jsonObject.optJSONArray("errors") != null) {
                showToast(getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject productWithFilters = dataObject.getJSONObject("products_with_filters");
                appliedFilterCount = productWithFilters.optString("applied_filter_keys_count");
                String searchParam = productWithFilters.optString("search_param");
                // The search box is overwritten with the server's search_param, and the cursor is
                // moved to the end of that text.
                searchEditText.setText(searchParam);
                searchEditText.setSelection(searchEditText.getText().length());
                // The comma-separated key array is split and appended, so "size,color" adds size
                // and color. An empty array string clears the list instead.
                if (filterState.equals("No")) {
                    String firstFilterArray = productWithFilters.optString("first_filter_key_array");
                    if (firstFilterArray.length() == 0) {
                        firstFilterKeys.clear();
                    } else {
                        ArrayList<String> hs = new ArrayList<>(Arrays.asList(firstFilterArray.split(",")));
                        for (int look = 0; look < hs.size(); look++) {
                            firstFilterKeys.add(hs.get(look));
                        }

                        Log.d("filter_first_first__", firstFilterKeys.toString());
                    }
                }
                // optString yields "" when the key is absent; "" is not "0", so the badge is then
                // shown with empty text.
                if (!appliedFilterCount.equals("0")) {
                    filterCountView.setText(appliedFilterCount);
                    filterCountView.setVisibility(View.VISIBLE);
                } else {
                    filterCountView.setVisibility(View.GONE);
                }
                JSONObject headerData = productWithFilters.getJSONObject("headerData");
                // Read on every reply, but the adapter only receives it when it is built on page
                // 1.
                selectionType = headerData.optString("selection_type");
                JSONObject filteredProducts = productWithFilters.getJSONObject("filtered_products");
                JSONObject paginatorInfo = filteredProducts.getJSONObject("paginatorInfo");
                totalProducts = paginatorInfo.optString("total");
                String count = paginatorInfo.optString("count");
                Log.d("total__", totalProducts);
                hasNextPage = paginatorInfo.optBoolean("hasMorePages");
                JSONArray dataArray = filteredProducts.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject productObject = dataArray.getJSONObject(i);
                    CartItemData product = new CartItemData();
                    product.id = productObject.optString("id");
                    product.productName = productObject.optString("name");
                    product.imageUrl = productObject.optString("cover");
                    product.warrantyRating = productObject.optString("rating");
                    product.warrantyRatingCount = productObject.optString("rating_count");
                    product.ratingColor = productObject.optString("rating_color");
                    ArrayList<ServiceDetails> messagePoints = new ArrayList<>();
                    // Unlike the optString fields, getJSONArray here and getJSONObject for brand
                    // throw when the key is missing. Either failure sends the whole reply to the
                    // JSONException handler.
                    JSONArray messagePointsArray = productObject.getJSONArray("message_points");
                    ArrayList<ServiceDetails> itemDetailsArray = new ArrayList<>();
                    if (messagePointsArray.length() != 0) {
                        for (int k = 0; k < messagePointsArray.length(); k++) {
                            ServiceDetails details = new ServiceDetails();
                            JSONObject detailsObject = messagePointsArray.getJSONObject(k);
                            // Each message text is stored in the zip field of ServiceDetails.
                            details.zip = detailsObject.optString("message");
                            Log.d("ewsdfx", detailsObject.optString("message"));
                            itemDetailsArray.add(details);
                        }
                    }
                    product.messagePoints = itemDetailsArray;
                    product.discountLabel = productObject.optString("discount_percent_displayh");
                    product.discount = productObject.optString("discount_percent_display");
                    product.productPrice = productObject.optString("discounted_price_display");
                    product.actualPrice = productObject.optString("original_price_display");
                    product.quantity = productObject.optString("service_cart_count");
                    product.urlParam = productObject.optString("url_param");
                    JSONObject brandObject = productObject.getJSONObject("brand");
                    product.brandName = brandObject.optString("name");
                    product.selected = false;

                    // Items from later pages wait in pageProducts until after the empty check;
                    // items from page 1 go straight into products.
                    if (currentPage > 1) {
                        pageProducts.add(product);
                    } else {
                        products.add(product);
                    }
                }
                // The check uses products before later-page items are merged. So on page 2 onward
                // it sees the earlier pages, and the empty layout only appears when total is "0"
                // or nothing has been loaded yet.
                if (totalProducts.equals("0") || products.size() == 0) {
                    emptyProductsLayout.setVisibility(View.VISIBLE);
                    pendulumImage.startAnimation(pendulumAnimation);
                    productsRecyclerView.setVisibility(View.GONE);
                } else {
                    productsRecyclerView.setVisibility(View.VISIBLE);
                    emptyProductsLayout.setVisibility(View.GONE);
                }
                // A later page needs productsAdapter to have been built on page 1. With 40 items
                // loaded out of 57, the header reads "Products (40/57)".
                if (currentPage > 1) {
                       products.addAll(pageProducts);
                      displayedProducts = products;
                      productsAdapter.notifyDataSetChanged();
                      productCountView.setText("Products (" + products.size() + "/" + totalProducts + ")");
                } else {
                    // Page 1 always gets a fresh adapter built over products.
                    displayedProducts = products;
                    setupProductsAdapter(ZalbeRenProductsRowActivity.this, products);
                    productCountView.setText("Products (" + products.size() + "/" + totalProducts + ")");
                }
            }
            try {
                // Called after every parsed reply, including one that carried an errors array,
                // using the same productUrl as the products request.
                fetchFilters(ZalbeRenProductsRowActivity.this, productUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    Error.logError(e, userId, "ProductFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // Items already added before the failing item stay in products on page 1, but on later
            // pages they remain only in pageProducts and are not shown. No filters request is
            // sent.
            e.printStackTrace();
            try {
                Error.logError(e, userId, "ProductFragment.java", "productsFilterApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    public String selectionType = "";
    /**
     * DebouncedClickListener's gate: 0 lets a tap send the next-step request, and the listener
     * sets it back to 0 two seconds after each tap.
     */
    public int clickCount = 0;

    /**
     * Shows the progress dialog, then queues an AuthorizedCartRequest on a new queue from
     * RequestQueueFactory. NextStepResponseListener receives the reply and DismissErrorListener
     * the failure.
     */
    public static void sendZalbeRenRequest(ZalbeRenProductsRowActivity activity, String url) {
        activity.showProgressDialog(activity);
        AuthorizedCartRequest request = new AuthorizedCartRequest(activity, url, new NextStepResponseListener(activity), new DismissErrorListener(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Each call creates its own request queue. AddToCartResponseListener is given itemId, position
     * and list along with the activity.
     */
    public static void addToCart(ZalbeRenProductsRowActivity activity, String url, String itemId, int position, ArrayList list) {
        Request request = new AuthorizedAddToCartRequest(activity, url, new AddToCartResponseListener(activity, itemId, position, list), new NoOpCancelListener());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new LongTimeoutRetryPolicy());
    }

    /**
     * Stores the new adapter in productsAdapter, which processResponse notifies for later pages.
     * The adapter receives selectionType as it stands at this moment.
     */
    public static void setupProductsAdapter(ZalbeRenProductsRowActivity activity, ArrayList list) {
        ProductListAdapter adapter = activity.productsAdapter = new ProductListAdapter(list, activity, new ProductSelectionListener(activity), new CartQuantityListener(activity), activity.selectionType);
        activity.productsRecyclerView.setAdapter(adapter);
        activity.productsAdapter.notifyDataSetChanged();
        activity.productsRecyclerView.setLayoutManager(activity.gridLayoutManager);
        activity.productsRecyclerView.addOnScrollListener(new ProductScrollListener(activity));
    }

    /**
     * Like addToCart, this builds a new request queue per call and uses LongTimeoutRetryPolicy.
     * CartCountResponseListener gets the list and position.
     */
    public static void updateCartCount(ZalbeRenProductsRowActivity activity, String url, int position, ArrayList list) {
        Request request = new AuthorizedCartCountRequest(activity, url, new CartCountResponseListener(activity, list, position), new NoOpFinishListener());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new LongTimeoutRetryPolicy());
    }

    /**
     * Unlike the cart helpers, this uses the activity's shared queue from getRequestQueue. The URL
     * comes from buildFiltersUrl with the user id and productUrl.
     */
    public static void fetchFilters(ZalbeRenProductsRowActivity activity, String productUrl) throws UnsupportedEncodingException {
        String url = GraphqlQueryBuilder.buildFiltersUrl(activity.userId, productUrl);
        Request request = new AuthorizedFiltersRequest(activity, url, new FilterResponseHandler(activity), new DismissErrorListener(activity));
        activity.getRequestQueue().add(request);
        request.setRetryPolicy(new DismissRetryPolicy(activity));
    }

    /**
     * Sets all four margins, so left, top and right become 0 and the bottom becomes margin.
     * Nothing changes when the view's layout params carry no margins.
     */
    public static void setBottomMargin(ZalbeRenProductsRowActivity activity, RecyclerView view, int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, margin);
            view.requestLayout();
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. It takes the filters, url and
     * filter_first_key extras, returns to page 1 with the blocking dialog, and reloads using the
     * returned URL.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    // filterState takes the same filters extra as filters, so processResponse only
                    // keeps appending first filter keys when that extra is "No".
                    filterState = data.getStringExtra("filters");
                    filters = data.getStringExtra("filters");
                    productUrl = data.getStringExtra("url");

                    Log.d("applyfilterurl___", productUrl + "\n-----" + filters);
                    firstFilterKeys = data.getStringArrayListExtra("filter_first_key");

                    Log.d("filters___", productUrl + "\n" + firstFilterKeys);
                    currentPage = 1;
                    productMode = 0;
                    // The list is emptied and the adapter notified before the reload, so old rows
                    // disappear while the new page 1 loads.
                    products.clear();
                    if (productsAdapter != null) productsAdapter.notifyDataSetChanged();
                    try {
                        loadProducts(productUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            Error.logError(e, userId, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any other exception, such as a null data Intent reaching getStringExtra, is
                    // logged instead of being thrown.
                    try {
                        Error.logError(e, userId, "ProductFragment.java", "onActivityResult");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }

            }

        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * super.onBackPressed is not called, so the default finish does not run;
     * ActivityNavigator.navigateBack handles leaving the screen.
     */
    @Override
    public final void onBackPressed() {
          ActivityNavigator.navigateBack(ZalbeRenProductsRowActivity.this);
    }
}
