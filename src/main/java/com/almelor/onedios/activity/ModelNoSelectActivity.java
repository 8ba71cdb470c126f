/*
 * Shows a list of product models for the brand and product ids passed in the launching intent,
 * lets the user search them, and loads them page by page from a server with a bearer token.
 * onCreate wires the views and listeners, then starts the first load if the device is online;
 * otherwise it shows a retry dialog whose callback repeats the load. loadModels sends one GET
 * request and, on reply, parses the JSON into SearchResult rows. A page-1 reply replaces the list
 * and builds a fresh adapter through setupAdapter, while a later page's rows are appended to the
 * adapter that already exists. The shared fields page, models, pendingModels and hasMorePages
 * carry paging state between the load, the refresh listener and the scroll listener that
 * setupAdapter attaches.
 */
package com.almelor.onedios.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.R;

import app.adapters3.ModelNoAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.GraphqlQueryHelper;
import app.listeners2.ModelNoSelectBackListener;
import app.listeners2.ModelNoSelectListener;
import app.listeners2.ModelSearchTextWatcher;
import app.model2.SearchResult;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its fields are public so that the listener classes built with this activity (text watcher, back,
 * select and scroll listeners) can read and change them.
 */
public class ModelNoSelectActivity extends BaseActivity {
    public String modelSku, modelName;
    public LinearLayoutManager layoutManager;

    public ModelNoAdapter modelAdapter;
    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. A page-1 response clears it before filling it, and later
     * pages are appended to it.
     */
    public final ArrayList<SearchResult> models = new ArrayList<>();
    /**
     * Collects one later page's rows, which are then appended to models in a single step and
     * cleared again.
     */
    public final ArrayList<SearchResult> pendingModels = new ArrayList<>();

    public LinearLayout bottomProgressLayout, backButtonLayout, headerTextLayout, backWhiteLayout;
    public RelativeLayout searchLayout;
    public EditText searchEdit;
    public ImageView searchIcon;
    public NetworkDialog retryHelper;
    public TextView headerText;
    public String brandId = null;
    public String productId = null;
    /**
     * Set to 1 once a response with status "200" arrives, and never reset here.
     */
    public int loadState = 0;

    public String status, userId, authToken;
    /**
     * Starts at 1. The value chooses both the progress indicator that loadModels shows and whether
     * a response replaces or extends the list.
     */
    public int page = 1;
    public int itemsPerPage,totalPages;
    public int pageLimit;
    public int selectedIndex = 0;
    public Boolean isLoading = false;
    public    SwipeRefreshLayout swipeRefresh;
    public AppPreferences session;
    /**
     * Copied from paginatorInfo.hasMorePages on each successful response.
     */
    public boolean hasMorePages = false;
    public ErrorLogger errorReporter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_no_select);
        applyStatusBarColor();
        session = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), session);
        userId = session.getId();
        // Read once here, so every request made later by this activity sends the token that was
        // stored when the screen opened.
        authToken = "Bearer " + session.getAccessToken();

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView = (RecyclerView) findViewById(R.id.rv_model);
        searchLayout = (RelativeLayout) findViewById(R.id.selectmodelRR);
        searchEdit = (EditText) findViewById(R.id.modelSearch_editTv);
        backButtonLayout = (LinearLayout) findViewById(R.id.headerbackImg);
        backWhiteLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        ImageView manual_loc = (ImageView) findViewById(R.id.img_loc);
        backWhiteLayout.setVisibility(View.VISIBLE);
        headerText = (TextView) findViewById(R.id.header_tv);
        headerTextLayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        headerTextLayout.setVisibility(View.VISIBLE);
        backButtonLayout.setVisibility(View.GONE);
        headerText.setVisibility(View.VISIBLE);
        LinearLayout headerBg = (LinearLayout) findViewById(R.id.headerBg_);
        ImageView back = (ImageView) findViewById(R.id.backarrowCom);
        headerText.setText(R.string.activewarranty1);

        bottomProgressLayout = (LinearLayout) findViewById(R.id.progressBottom);
        searchIcon = (ImageView)findViewById(R.id.searchmodel_icon);

        AppUtils.applyBackgroundColor(session, searchLayout);
        BackgroundTinter.tint(session, headerTextLayout);
        AppUtils.applyTextColor(session, headerText);
        AppHelpers.applyColorFilter(session,searchIcon);
        searchEdit.addTextChangedListener(new ModelSearchTextWatcher(this));
        backWhiteLayout.setOnClickListener(new ModelNoSelectBackListener(this));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipRefereceModelNo);
        // Stays hidden until the first response arrives, when the response handler makes it
        // visible.
        swipeRefresh.setVisibility(View.GONE);
        // Either id is null if the extra is missing, and it is passed to the URL builder as it is.
        brandId = getIntent().getStringExtra("brandId");
        productId = getIntent().getStringExtra("productId");
        // If the device is still offline, the callback only shows a toast and returns before the
        // dismiss, so the dialog stays open. Otherwise it reloads the current page and then closes
        // the dialog.
        NetworkDialog.RetryCallback retryCallback = new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (!isNetworkConnectedCached()) { showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                    return;
                }

                try {
                    String url = GraphqlQueryBuilder.buildAllProductsCompactUrl(1000, page, userId,"",brandId,productId);
                   loadModels(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "ModelNoSelectActivity.java", "onCreate");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }

                // Reached even when building the URL or starting the load throws, because the
                // catch above does not return.
                retryHelper.dialog.dismiss();
            }
        };

        // The callback reads retryHelper only when it runs, so the field has been assigned by then
        // even though it is set after the callback is built.
        retryHelper = new NetworkDialog(this, null, retryCallback);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkConnectedCached()) {
                    // Resetting to page 1 makes the response replace models and build a new
                    // adapter instead of appending rows.
                    page = 1;
                    GraphqlQueryHelper.execute(new StringBuilder("query { allProducts(first: 50 ").append(page).append(" user: ")
                                    .append(userId).append(" null brand:").append(brandId)
                                    .append(" type:\"Display\" product:").append(productId).append(" "), GraphqlQueryBuilder.extraArguments,
                            ") { responseInfo { status message error } paginatorInfo { total lastItem perPage currentPage hasMorePages count } data { id name sku type } } }",
                            "allProductsdd");
                    try {
                        String url = GraphqlQueryBuilder.buildAllProductsCompactUrl(1000, page, userId,"",brandId,productId);

                        loadModels(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ModelNoSelectActivity.java", "onCreate");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    retryHelper.showInternetDialog();
                    showToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
                // This runs right after loadModels has started the request, so the refresh
                // indicator that loadModels turned on for page 1 is switched off at once while the
                // request continues.
                swipeRefresh.setRefreshing(false);
            }
        });

        // Initial load. It goes through the same path as a refresh but keeps whatever value page
        // currently holds, which is 1 on a fresh start.
        if (isNetworkConnectedCached()) {
            GraphqlQueryHelper.execute(new StringBuilder("query { allProducts(first: 50 ").append(page).append(" user: ").append(userId)
                            .append(" null brand:").append(brandId).append(" type:\"Display\" product:").append(productId).append(" "),
                    GraphqlQueryBuilder.extraArguments,
                    ") { responseInfo { status message error } paginatorInfo { total lastItem perPage currentPage hasMorePages count } data { id name sku type } } }",
                    "allProductsdd");

            try {
                String url = GraphqlQueryBuilder.buildAllProductsCompactUrl(1000, page, userId,"",brandId,productId);
                loadModels(url);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "ModelNoSelectActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            // When offline, nothing is requested. The user gets the retry dialog and a toast, and
            // the retry callback performs the load later.
            retryHelper.showInternetDialog();
            showToast(getApplicationContext(), getString(R.string.Internetcheck));
        }

    }

    /**
     * Shows a blocking progress dialog plus either the pull-to-refresh spinner (page 1) or the
     * bottom bar (later pages). It then queues a GET request for the given URL, and all list
     * changes happen in the response callback.
     */
    public final void loadModels(String url) {
        showProgressDialog(this);
        if (page == 1) {
            swipeRefresh.setRefreshing(true);
        } else {

            bottomProgressLayout.setVisibility(View.VISIBLE);
        }

        // method 0 is GET
        Request orderSplitRQ = new StringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        // The listener is declared without a type parameter, so the result arrives
                        // as Object and is cast to the String that a StringRequest delivers.
                        String response = (String) result;
                        logDebug("modelApi", response);

                        swipeRefresh.setVisibility(View.VISIBLE);

                        // Closes the dialog opened at the top of loadModels before any parsing, so
                        // parse failures do not leave it on screen.
                        dismiss();
                        bottomProgressLayout.setVisibility(View.GONE);
                        if (page == 1) {
                            swipeRefresh.setRefreshing(false);
                        }
                        try {
                            JSONObject obj = new JSONObject(response);


                            // Any top-level "errors" array stops processing with a toast, and the
                            // list and paging state stay unchanged.
                            JSONArray errors = obj.optJSONArray("errors");
                            if (errors != null) {
                                showToast(getApplicationContext(), "Internal server error");
                                return;
                            }
                            JSONObject dataObj = obj.optJSONObject("data");
                            // If data, allProductsCompact or responseInfo is absent, the next call
                            // on null throws. The outer catch then logs the error and the list
                            // stays as it was.
                            JSONObject allProdobj = dataObj.optJSONObject("allProductsCompact");
                            JSONObject responseobj = allProdobj.optJSONObject("responseInfo");
                            status = responseobj.optString("status");
                            String respo_message = responseobj.optString("message");
                            // The status is compared as text, so only the exact string "200"
                            // counts as success.
                            if (status.equals("200")) {
                                loadState = 1;

                                //pagination part
                                SearchResult paginator = new SearchResult();
                                // The paginator values are copied into a SearchResult as the
                                // trailing comments show. Missing keys become empty strings
                                // through optString.
                                JSONObject innerObj = allProdobj.optJSONObject("paginatorInfo");
                                paginator.setTitle(innerObj.optString("count")); // count → title
                                innerObj.optString("count");
                                paginator.setType(innerObj.optString("currentPage")); // currentPage → type
                                paginator.address = innerObj.optString("firstItem"); // firstItem → address
                                paginator.city = innerObj.optString("hasMorePages"); // hasMorePages → city
                                paginator.setState(innerObj.optString("lastItem")); // lastItem → state
                                paginator.setZipCode(innerObj.optString("lastPage")); // lastPage → zipCode
                                paginator.setCountry(innerObj.optString("perPage")); // perPage → country
                                paginator.setTag(innerObj.optString("total")); // total → tag

                                // Unlike the optString calls, getBoolean throws if the key is
                                // missing or not a boolean or a "true"/"false" string. That sends
                                // control to the outer catch, so none of this page's rows are
                                // added.
                                hasMorePages = innerObj.getBoolean("hasMorePages");

                                JSONArray dataArray = allProdobj.optJSONArray("data");
                                // Page 1 starts from an empty list, so a refresh does not
                                // duplicate rows.
                                if (page == 1) {
                                    models.clear();
                                }


                                for (int i = 0; i < dataArray.length(); i++) {

                                    // Each row has its own try, so a bad entry, such as a null
                                    // element making jo null, is logged and skipped while the loop
                                    // goes on with the next row.
                                    try {


                                        SearchResult list = new SearchResult();
                                       JSONObject jo = dataArray.optJSONObject(i);
                                        // Row fields are stored in SearchResult's email, image,
                                        // thumbnail, logo and badge fields in that order. A
                                        // missing key, such as an absent "cover", becomes an empty
                                        // string.
                                        list.email = jo.optString("id");
                                        list.image = jo.optString("name");
                                        list.thumbnail = jo.optString("sku");
                                        list.logo = jo.optString("type");
                                        list.badge = jo.optString("cover");


                                        // Rows of later pages wait in pendingModels so they can be
                                        // appended to models together after the loop.
                                        if (page > 1) {
                                            pendingModels.add(list);
                                            selectedIndex = 0;
                                        } else {
                                            selectedIndex = 0;
                                            models.add(list);
                                        }
                                    } catch (Exception e) {
                                        try {
                                            errorReporter.logError(e, userId, "ModelNoSelectActivity.java", "modelSearchApi");
                                        } catch (UnsupportedEncodingException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                                // For example, 50 rows already shown plus a page-2 reply of 50
                                // rows gives models.size() = 100, which is logged. This branch
                                // uses the adapter built by an earlier page-1 load, and if none
                                // exists the call throws into the outer catch.
                                if (page > 1) {
                                    models.addAll(pendingModels);
                                    pendingModels.clear();
                                    modelAdapter.notifyDataSetChanged();
                                    logDebug("sizelistModel", String.valueOf(models.size()));

                                } else {
                                    // Page 1 gets a new adapter over the refilled models list.
                                    setupAdapter(ModelNoSelectActivity.this, models);
                                }
                                bottomProgressLayout.setVisibility(View.GONE);
                            } else {

                                // Status "400" empties the list and shows a centered "No data
                                // found" toast. Any other non-200 status also empties the list but
                                // shows no message.
                                if (status.equals("400")) {
                                    models.clear();
                                    setupAdapter(ModelNoSelectActivity.this, models);
                                    Toast dToast = Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG);
                                    dToast.setGravity(Gravity.CENTER, 0, 0);
                                    dToast.show();
                                } else {
                                    models.clear();
                                    setupAdapter(ModelNoSelectActivity.this, models);
                                }

                            }

                        } catch (Exception e) {
                            try {
                                errorReporter.logError(e, userId, "ModelNoSelectActivity.java", "modelSearchApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // On a network or HTTP failure only the progress views are hidden. The list, page and
            // hasMorePages keep their previous values, and no message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                // hide the progress dialog
                dismiss();
                bottomProgressLayout.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // A fresh header map is built each time Volley asks for headers, and it carries
                // the bearer token read in onCreate.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authToken);
                return headers;
            }

        };

        // A new request queue is created for every call to loadModels.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(orderSplitRQ);

        // ModelRetryPolicy rethrows the error from retry, so a failed attempt is not repeated and
        // goes to the error listener. Its timeout is 200000 ms.
        orderSplitRQ.setRetryPolicy(new ModelRetryPolicy());
    }

    /**
     * Builds a new adapter over the list, sets the layout manager and adds a
     * ModelNoSelectScrollListener. Each call adds another scroll listener to the same
     * RecyclerView, since none are removed here.
     */
    public static void setupAdapter(ModelNoSelectActivity activity, ArrayList<SearchResult> models) {

        activity.modelAdapter = new ModelNoAdapter(models, activity.getApplicationContext(), new ModelNoSelectListener(activity));
        activity.recyclerView.setAdapter(activity.modelAdapter);
        activity.modelAdapter.notifyDataSetChanged();
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.recyclerView.addOnScrollListener(new ModelNoSelectScrollListener(activity));
    }

    @Override
    public final void onBackPressed() {
        // The back key is handled entirely by ActivityNavigator.goBack, and super.onBackPressed is
        // not called.
        ActivityNavigator.goBack(ModelNoSelectActivity.this);

    }
}
