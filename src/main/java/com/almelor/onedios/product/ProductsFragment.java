/*
 * Shows a two-row grid of either products or the warranties sold for one order, chosen by the
 * "Key" extra of the starting intent. Product screens go through loadFilteredProducts, which sends
 * an authorized GET built from destinationUrl and pageNumber. Page 1 rebuilds the adapter, while
 * later pages are appended to the shared products list. The two warranty screens use
 * loadWarrantyOptions instead. The filter screen reports back in onActivityResult, which replaces
 * destinationUrl and restarts at page 1, and onResume asks for the cart count again each time the
 * screen returns.
 */
package com.almelor.onedios.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import app.adapters2.ProductListAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.GridSpacingDecoration;
import app.core3.NetworkDialog;
import app.product.net.ClearFiltersClickListener;
import app.product.net.CartCountListener;
import app.product.net.EmptyCallback;
import app.product.net.FilterClickListener;
import app.product.net.FragmentCartCountRequest;
import app.product.net.InternetRetryCallback;
import app.product.net.OpenCartClickListener;
import app.product.net.PaginationScrollListener;
import app.product.net.VariantSelectListener;
import app.model2.SearchResult;
import app.model2.ServiceOptions;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

import app.http.CacheStringRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsFragment extends BaseActivity {

    /**
     * Items currently bound to the grid. Both loaders add to it and the click listeners index into
     * it by adapter position, so it must be cleared before a fresh first page or warranty load.
     */
    public final ArrayList<ServiceOptions> products = new ArrayList<>();
    /**
     * Scratch list for one response beyond page 1: it is cleared at the start of each response,
     * filled, then appended to products.
     */
    public final ArrayList<ServiceOptions> filteredProducts = new ArrayList<>();

    /**
     * Serves both as the progress mode that shows the blocking dialog and as the base for page
     * checks, where DEFAULT_INDEX + 1 is page 1.
     */
    public static final int DEFAULT_INDEX = 0;
    public String screenKey, authToken, userToken, userEmail, deviceId9;
    public LinearLayout filterLayout, emptyLayout, paginationProgress;
    public TextView productCountView;

    /**
     * The brand and category lists receive the single name passed by the home or featured screens
     * in onCreate.
     */
    public final ArrayList<String> brandFilters = new ArrayList();
    public final ArrayList<String> categoryFilters = new ArrayList();
    public final ArrayList<String> sortFilters = new ArrayList();
    public final ArrayList<String> priceFilters = new ArrayList();
    public final ArrayList<String> colorFilters = new ArrayList();
    /**
     * Holds keys from first_filter_key_array, or the list returned by the filter screen; it is not
     * final because onActivityResult replaces the whole list.
     */
    public ArrayList<String> firstFilterKeys = new ArrayList();
    /**
     * While this is "No", each products response refreshes firstFilterKeys; onActivityResult
     * overwrites it with the filter screen's "filters" extra.
     */
    public String filterFlag="No";
    public ProductListAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView productsList;
    public LinearLayout backArrow, headerBackground;
    public Animation loaderAnimation;
    public ImageView loaderImage, backArrowImage;
    public RelativeLayout mainLayout;
    public AppPreferences session;
    public TextView cartBadge;
    public LinearLayout notificationBell;
    public ErrorLogger errorHandler;
    public String orderNo;
    public String orderId;
    public String protectionPlan = null;
    public TextView filterCountView;
    /**
     * Both are kept as strings exactly as the server sends them, so checks compare with "0" rather
     * than numerically.
     */
    public String totalCount = "", appliedFilterCount = "";
    /**
     * Passed to the URL builders for both loaders, and also stored via session.setDestination when
     * an intent supplies a new one.
     */
    public String destinationUrl = "";
    public NetworkDialog noInternetHandler;
    public Boolean isLoading = false;
    public int pendingCount = 0, retryCount = 0,scrollPosition=0;
    public final ArrayList<SearchResult> selectedItems= new ArrayList<>();
    /**
     * itemWidth is half the display width, set in onCreate; pageNumber starts at 1 and is reset to
     * 1 when filters change.
     */
    public int itemWidth=0,pageNumber=1;
    /**
     * A value of 0 (DEFAULT_INDEX) means a full-screen progress dialog is shown and dismissed
     * around the products request; any other value leaves only paginationProgress.
     */
    public int progressMode = DEFAULT_INDEX;
    /**
     * Copied from paginatorInfo.hasMorePages on each products response.
     */
    public boolean hasMorePages = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.products);
        applyStatusBarColor();
        session = new AppPreferences(this);
        errorHandler = new ErrorLogger(this, session);
        // The "Bearer " prefix is added once here, so both request classes put authToken straight
        // into the Authorization header.
        authToken = "Bearer " + session.getAccessToken();
        userToken = session.getId();
        userEmail = session.getPincode();
        deviceId9 = session.getAddressId();
        // Span count 2 with orientation 0, RecyclerView's horizontal value, so items fill two rows
        // and scroll sideways. setupAdapter reuses this manager.
        gridLayoutManager = new GridLayoutManager(this, 2, 0, false);
        destinationUrl = session.getDestination();
        Log.d("getProducDestination", destinationUrl);
        new MainActivity();
        MainActivity.currentTab = -1;
        products.clear();
        DisplayMetrics dis = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dis);
        int width = dis.widthPixels;
        // Each grid cell gets half the screen width: for example, 1080 px gives itemWidth 540,
        // which is passed to every ProductListAdapter.
        itemWidth = width / 2;
        Log.d("width__",String.valueOf(itemWidth));

        // getExtras() is used without a null check, so the starting intent must carry extras, and
        // the branch chain below needs a "Key" value.
        Bundle ip = getIntent().getExtras();
        screenKey = ip.getString("Key");
        if (screenKey != null) {
            logDebug("key___", screenKey);
        }
        ip.getString("filters");

        filterLayout = findViewById(R.id.id_filter);
        LinearLayout sortBtn = findViewById(R.id.sort_id);
        productCountView = findViewById(R.id.productCount);
        emptyLayout = findViewById(R.id.sad_products);
        loaderImage = findViewById(R.id.imgpendulam);
        paginationProgress = findViewById(R.id.paginationProBarLL);
        productsList = findViewById(R.id.products_Rv);


        LinearLayout headerLayout = findViewById(R.id.headerproductLL);
        headerLayout.setVisibility(View.VISIBLE);
        backArrow = findViewById(R.id.productBackArrow);
        mainLayout =findViewById( R.id.prdfragmentMain);
        headerBackground = findViewById( R.id.headerBg_);
        backArrowImage = findViewById(R.id.prdFragmtBackArrow);

        cartBadge = findViewById(R.id.Card_badge);
        notificationBell = findViewById(R.id.Card_notificationBell);

        // Background, header and text colours come from session settings. getHeaderTv must return
        // a colour string that Color.parseColor accepts, or it throws IllegalArgumentException.
        AppUtils.applyBackgroundColor(session, mainLayout);
        BackgroundTinter.tintBackground(session, headerBackground);
        AppUtils.applyTextColor(session, productCountView);
        backArrowImage.setColorFilter(Color.parseColor(session.getHeaderTv()));


        loaderAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);

        filterCountView = findViewById(R.id.productFilterQtyTv);
        // The dialog is built before the connectivity check so the else branch below can show it.
        noInternetHandler = new NetworkDialog(this, progressDialog, new InternetRetryCallback(this));

        if (isNetworkConnected()) { // Detect if internet connection is available

            try {
                // Fetch the products or warranty options for the screen that opened this one.
                if (screenKey.equals("MODEL1")) {
                    // MODEL1 takes its URL from the intent and saves it to session, replacing the
                    // value read from session earlier.
                    destinationUrl = getIntent().getExtras().getString("destinationUrl");
                    session.setDestination(destinationUrl);
                    Log.d("destinationUrl===",destinationUrl);
                    loadFilteredProducts();
                } else if (screenKey.equals("categoriesClickeHomeBFm")) {
                    String categoryNameIntent = getIntent().getExtras().getString("categoryName");
                    // Category and brand screens keep the session's destinationUrl and only record
                    // the passed name before loading.
                    categoryFilters.add(categoryNameIntent);
                    loadFilteredProducts();
                } else if (screenKey.equals("brandscleckHomeBFm")) {
                    String brandNameIntent = getIntent().getExtras().getString("brandsName");
                    brandFilters.add(brandNameIntent);
                    loadFilteredProducts();
                } else if(screenKey.equals("MoreFeaturedCat")){
                    String categoryName = getIntent().getExtras().getString("categoryName");
                    categoryFilters.add(categoryName);
                    loadFilteredProducts();
                } else if(screenKey.equals("MoreFeaturedBrand")){
                    String brandsName = getIntent().getExtras().getString("brandsName");
                    brandFilters.add(brandsName);
                    loadFilteredProducts();
                }else if (screenKey.equals("MyProductDetailsFm")) {
                    // Warranties load only when order_no is present. orderId and ProtectionPlan
                    // are read only in that case, so protectionPlan otherwise stays null when
                    // passed to buildOrderUrl.
                    final Bundle legacyBundle = getIntent().getExtras();
                    destinationUrl = legacyBundle.getString("destinationUrl");
                    session.setDestination(destinationUrl);
                    orderNo = legacyBundle.getString("order_no");
                    if (orderNo != null) {
                        orderId = legacyBundle.getString("orderId");
                        protectionPlan = legacyBundle.getString("ProtectionPlan");
                        logDebug("orderIdeddd", orderId);
                        logDebug("oddrdobjd", orderNo);
                        logDebug("oddrdobjd", userToken);
                        loadWarrantyOptions();
                    }
                } else if (screenKey.equals("ExtendWarrantyMyPD")) {
                    Bundle legacyBundle = getIntent().getExtras(); // Retrieve arguments from the intent.
                    // Unlike the branch above, destinationUrl, orderId and protectionPlan are not
                    // taken from the intent here, so the warranty URL uses the session destination
                    // and a null plan.
                    orderNo = legacyBundle.getString("order_no");

                    if (orderNo != null) {
                        loadWarrantyOptions();
                    }
                } else {
                    // Any other key falls back to loading products with the session destination,
                    // after a second check through isNetworkConnectedCached.
                    if (isNetworkConnectedCached()) {
                        loadFilteredProducts();
                    } else {
                        showToast(this, getString(R.string.Internetcheck));
                    }
                }
            } catch (UnsupportedEncodingException exception) {
                // Only UnsupportedEncodingException from the URL builders is caught here; it is
                // printed and sent to ErrorLogger, and a failure inside ErrorLogger is just
                // printed.
                exception.printStackTrace();
                try {
                    errorHandler.logError(exception, userToken, "ProductFragment.java", "callAdapter");
                } catch (UnsupportedEncodingException exception1) {
                    exception1.printStackTrace();
                }
            }

        } else {

            noInternetHandler.showInternetDialog();
            showCenteredToast(this, getString(R.string.Internetcheck));

        }

        // These listeners are attached whether or not the initial load ran.
        notificationBell.setOnClickListener(new OpenCartClickListener(this));


        filterLayout.setOnClickListener(new FilterClickListener(this));

        // The header back arrow uses ClearFiltersClickListener, while the system back key goes
        // through onBackPressed.
        backArrow.setOnClickListener(new ClearFiltersClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including right after onCreate, so the cart count is requested
            // each time the screen comes to the foreground.
            String url = GraphqlQueryBuilder.buildCartViewUrl(userToken, "MainActivity", "");
            Request postRequest = new FragmentCartCountRequest(this, url, new CartCountListener(this), new EmptyCallback());
            getRequestQueue().add(postRequest);
            postRequest.setRetryPolicy(new ViewCartRetryPolicy());
        } catch (Exception exception) {
            // Any exception, including one from building the URL, is logged rather than allowed to
            // end the activity.
            exception.printStackTrace();
            try {
                errorHandler.logError(exception, userToken, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }

    }

    /**
     * Fetches the warranties for orderNo and rebuilds the grid from them. products is cleared
     * before the request is sent, so the list stays empty until the response arrives.
     * UnsupportedEncodingException comes from the URL builder, before any request is queued.
     */
    public void loadWarrantyOptions() throws UnsupportedEncodingException {
        String urlWarranties = GraphqlQueryBuilder.buildOrderUrl(null, DEFAULT_INDEX, userToken, orderNo, "ProductFragment", protectionPlan,destinationUrl);
        products.clear();
        logDebug("bcjdl", urlWarranties);
        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, urlWarranties, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String rspd = (String) response;
                logDebug("orderExtendWarrantyApi", rspd);
                try {
                    JSONObject orderObj = new JSONObject(rspd);
                    // A response with an errors array shows a toast and leaves the grid unchanged.
                    if (orderObj.optJSONArray("errors") != null) {

                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject dataObj = orderObj.getJSONObject("data");
                        JSONArray orderDataArray = dataObj.getJSONObject("orderNew").getJSONArray("data");
                        // The loop runs once, so only the first entry of orderNew.data is read. An
                        // empty data array makes getJSONObject throw JSONException, which the
                        // catch below logs.
                        for (int o = 0; o < 1; o++) {

                            JSONObject orderNewObj = orderDataArray.getJSONObject(o);
                            orderNewObj.optString("id");
                            orderNewObj.optString("no");
                            JSONObject detailobj = orderNewObj.optJSONObject("detail");
                            // getJSONArray throws if saleable_warranties is missing, while each
                            // warranty field below uses optString and becomes an empty string when
                            // absent.
                            JSONArray saleable_warrantiesarray = detailobj.getJSONArray("saleable_warranties");
                            for (int i = 0; i < saleable_warrantiesarray.length(); i++) {
                                JSONObject saleable_warrantiesObj = saleable_warrantiesarray.optJSONObject(i);
                                JSONObject warrantyobj = saleable_warrantiesObj.optJSONObject("warranty");
                                ServiceOptions serviceOptions = new ServiceOptions();
                                // ServiceOptions fields carry other meanings here: color holds the
                                // warranty id that ProductItemClickListener sends on, code the
                                // discount percent, subtitle the discounted price and description
                                // the original price.
                                serviceOptions.color = warrantyobj.optString("id");
                                serviceOptions.title = warrantyobj.optString("name");
                                serviceOptions.bannerUrl = warrantyobj.optString("cover");
                                serviceOptions.code = warrantyobj.optString("discount_percent");
                                serviceOptions.subtitle = warrantyobj.optString("discounted_price");
                                serviceOptions.description = warrantyobj.optString("original_price");
                                serviceOptions.label = warrantyobj.optString("url_param");
                                products.add(serviceOptions);

                            }
                            logDebug("models1dd", String.valueOf(products.size()));
                        }
                        if (products.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // For example, 3 warranties gives "3 products"; zero also shows the empty
                        // layout above.
                        productCountView.setText(products.size() + " products");
                        // Taps here go to ProductItemClickListener, unlike setupAdapter, which
                        // uses VariantSelectListener.
                        adapter = new ProductListAdapter(products, ProductsFragment.this,itemWidth, new ProductItemClickListener(ProductsFragment.this),"Product");

                        // A new horizontal two-row manager is created on each response instead of
                        // using the shared gridLayoutManager, and a spacing decoration is added on
                        // every successful response.
                        productsList.setLayoutManager(new GridLayoutManager(ProductsFragment.this, 2, 0, false));
                        productsList.setAdapter(adapter);
                        productsList.addItemDecoration(new GridSpacingDecoration());
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    try {
                        errorHandler.logError(jsonException, userToken, "productsFilterApi", "orderExtendWarrantyApi");
                    } catch (UnsupportedEncodingException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ProductsFragment.this, "error", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Only the Authorization header is sent, carrying the Bearer token built in
                // onCreate.
                Map<String, String> headers = new HashMap<String, String>();
                String authKey = authToken;
                headers.put("Authorization", "" + authKey);
                return headers;
            }
        };
        getRequestQueue().add(request);


        // Timeout is 50000 ms per attempt. retry dismisses the progress dialog and rethrows, so
        // Volley stops after the first failure and calls the error listener.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                dismiss();
                throw error;
            }
        });


    }

    /**
     * Binds temp to a fresh adapter that uses VariantSelectListener for taps, attaches the shared
     * horizontal grid manager and adds a PaginationScrollListener. It is called only for page 1
     * responses; later pages reuse this adapter through notifyDataSetChanged. Each call adds one
     * more scroll listener to productsList.
     */
    public void setupAdapter(final ArrayList<ServiceOptions> temp) {
        adapter = new ProductListAdapter(temp, this,itemWidth,new VariantSelectListener(this, temp), "Product");
        productsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        productsList.setLayoutManager(gridLayoutManager);
        productsList.addOnScrollListener(new PaginationScrollListener(this));
    }

    /**
     * Requests one page of products for destinationUrl and pageNumber. Callers set pageNumber and
     * progressMode first, and clear products before a fresh page 1. For example, page 1 returning
     * 20 of 57 items and then page 2 with 20 more shows "Products (40/57)".
     */
    public void loadFilteredProducts() throws UnsupportedEncodingException {

        final String urlProducts = GraphqlQueryBuilder.buildProductsWithFiltersUrl(pageNumber,"",destinationUrl, userToken);
        if (progressMode == DEFAULT_INDEX) {
            showProgressDialog(this);
        }

        // The filter badge stays hidden until the response says how many filters are applied.
        filterCountView.setVisibility(View.GONE);
        CacheStringRequest requestFilter = new CacheStringRequest(Request.Method.GET, urlProducts, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                String rspd = (String) response;
                logDebug("rsponceFiltersApidata", rspd);
                // Cleared at the start of each response, so only this page's items are appended
                // below.
                filteredProducts.clear();
                // The pagination spinner is hidden on any successful response, even one carrying
                // errors.
                paginationProgress.setVisibility(View.GONE);
                if (progressMode == DEFAULT_INDEX) {
                    dismiss();
                }

                try {
                    JSONObject orderObj = new JSONObject(rspd);
                    if (orderObj.optJSONArray("errors") != null) {

                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject dataObj = orderObj.getJSONObject("data");
                        JSONObject productsWithFiltersObj = dataObj.getJSONObject("products_with_filters");
                        appliedFilterCount = productsWithFiltersObj.optString("applied_filter_keys_count");

                        // When filterFlag is "No", the server's comma-separated keys are appended
                        // to firstFilterKeys: for example, "brand,price" adds "brand" and "price".
                        // An empty string clears the list instead.
                        if(filterFlag.equals("No")) {
                            String firstFilterKeyString = productsWithFiltersObj.optString("first_filter_key_array");
                            if (firstFilterKeyString.length() == 0) {
                                firstFilterKeys.clear();
                            }else {
                                ArrayList<String> firstFilterKeysList = new ArrayList<String>(Arrays.asList(firstFilterKeyString.split(",")));
                                for (int fp = 0; fp < firstFilterKeysList.size(); fp++) {
                                    firstFilterKeys.add(firstFilterKeysList.get(fp));
                                }
                                Log.d("filter_first_first__",firstFilterKeys.toString());
                            }
                        }
                        Log.d("filter_count__",appliedFilterCount);
                        // A count other than "0" shows the badge with that text, such as "2"; "0"
                        // hides it.
                        if (!appliedFilterCount.equals("0")) {
                            filterCountView.setText(appliedFilterCount);
                            filterCountView.setVisibility(View.VISIBLE);
                        } else {
                            filterCountView.setVisibility(View.GONE);
                        }
                        JSONObject productsJsonArray = productsWithFiltersObj.getJSONObject("filtered_products");
                        JSONObject paginatorInfo = productsJsonArray.getJSONObject("paginatorInfo");
                        totalCount = paginatorInfo.optString("total");
                        paginatorInfo.optString("count");
                        Log.d("total__",totalCount);
                        // optBoolean returns false when hasMorePages is missing.
                        hasMorePages = paginatorInfo.optBoolean("hasMorePages");
                        JSONArray jsonArray = productsJsonArray.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject allOrdersJSONObject = jsonArray.getJSONObject(i);
                            ServiceOptions serviceOptions = new ServiceOptions();
                            serviceOptions.color = allOrdersJSONObject.optString("id");
                            serviceOptions.title = allOrdersJSONObject.optString("name");
                            serviceOptions.bannerUrl = allOrdersJSONObject.optString("cover");
                            serviceOptions.code = allOrdersJSONObject.optString("discount_percent_display");
                            serviceOptions.subtitle = allOrdersJSONObject.optString("discounted_price_display");
                            serviceOptions.description = allOrdersJSONObject.optString("original_price_display");
                            serviceOptions.label = allOrdersJSONObject.optString("url_param");

                            // The first page fills the shown list; later pages are collected and appended below.
                            if (pageNumber <= DEFAULT_INDEX + 1) {
                                products.add(serviceOptions);
                            } else {
                                filteredProducts.add(serviceOptions);
                            }
                        }

                        // The empty state shows when the server total is "0" or products is empty.
                        // On page 2 or later, products still holds only earlier pages at this
                        // point, because the append happens below.
                        if (totalCount.equals("0") || products.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            loaderImage.startAnimation(loaderAnimation);
                            productsList.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            productsList.setVisibility(View.VISIBLE);
                        }
                        // Later pages append to and refresh the existing adapter, which a page 1
                        // response must already have created.
                        if (pageNumber > DEFAULT_INDEX + 1) {
                            products.addAll(filteredProducts);
                            adapter.notifyDataSetChanged();
                            productCountView.setText("Products (" + products.size() + "/" + totalCount + ")");

                        } else {
                            setupAdapter(products);
                            productCountView.setText("Products (" + products.size() + "/" + totalCount + ")");
                        }

                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    try {
                        errorHandler.logError(jsonException, userToken, "ProductFragment.java", "productsFilterApi");
                    } catch (UnsupportedEncodingException exception) {
                        exception.printStackTrace();
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is dismissed; paginationProgress and pageNumber are
                // left as they were.
                if (progressMode == DEFAULT_INDEX)
                    dismiss();
            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                String authKey = authToken;
                headers.put("Authorization", "" + authKey);
                return headers;
            }
        };
        getRequestQueue().add(requestFilter);


        // Uses the same timeout and single-attempt behaviour as the warranty request.
        requestFilter.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                dismiss();
                throw error;

            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK carries the filter result: "filters" becomes filterFlag,
        // "url" the new destinationUrl, and "filter_first_key" replaces firstFilterKeys.
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                try {
                    filterFlag = data.getStringExtra("filters");
                    data.getStringExtra("filters");
                    destinationUrl = data.getStringExtra("url");
                    firstFilterKeys = data.getStringArrayListExtra("filter_first_key");
                    Log.d("filters___",destinationUrl+"\n"+firstFilterKeys);
                    // Resetting to page 1, the dialog mode and an empty products list makes the
                    // next response rebuild the adapter from scratch.
                    pageNumber = 1;
                    progressMode = 0;
                    products.clear();
                    try {
                        loadFilteredProducts();
                    } catch (UnsupportedEncodingException encodingException) {
                        encodingException.printStackTrace();
                        try {
                            errorHandler.logError(encodingException, userToken, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException loggingException) {
                            loggingException.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any other failure, such as a null data intent, is sent to ErrorLogger
                    // without being printed.
                    try {
                        errorHandler.logError(e, userToken, "ProductFragment.java", "onActivityResult");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Closes through ActivityNavigator instead of calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.closeActivity(ProductsFragment.this);
    }
}
