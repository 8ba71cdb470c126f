/*
 * Drives the request registration list. onCreate reads session values, builds a next_step URL from
 * the destinationUrl extra or a default display spec, and calls fetchNextStep. That response
 * either hands off to PageNavigator when it names a dp_name, or starts fetchCategoriesWithBrands
 * and fetchOrders with the returned urlParam; their results feed showCategories and
 * showExistingProducts. Orders accumulate in demoArrayList across pages, keyed on pageNumber, and
 * onActivityResult clears that list and reruns next_step. A BackgroundService is started on each
 * resume and stopped on pause, stop and destroy.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.GraphqlQueryBuilder;
import app.selsatec.DigitalProductOrdersFragment;
import app.listeners.RequestResistrationClickListener;
import app.listeners.RequestResistrationDismissListener;
import app.listeners.RequestResistrationListener;
import app.listeners.RequestResistrationRequest;
import app.listeners.RequestResistrationResponseListener;
import app.listeners.RequestResistrationScrollListener;
import app.listeners.RequestResistrationScrollListener2;
import app.listeners.RequestResistrationSelectListener;
import app.model2.SearchResult;
import app.navigation.PageNavigator;
import app.adapters3.ProductRequestAdapter;
import app.adapters3.TabAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import app.util.HeaderUtils;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;
import com.almelor.onedios.service.BackgroundService;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestResistration extends BaseActivity {
    /**
     * Latest created screen, set in onCreate so static helpers and listeners can reach it.
     */
    public static com.almelor.onedios.requestandProductRegistration.RequestResistration instance;
    /**
     * Shared flag read by onActivityResult when no result data comes back: "refresh" triggers a
     * reload, after which it is set back to "no_refresh".
     */
    public static String refreshState = "no_refresh";
    /**
     * Every order shown in the list; page 1 rows go in directly, later pages are appended from
     * orderList, and onActivityResult clears it before a reload.
     */
    public final ArrayList<SearchResult> demoArrayList = new ArrayList<SearchResult>();
    /**
     * Holds only the rows of the latest response when pageNumber is above 1; cleared at the start
     * of each order response.
     */
    public final ArrayList<SearchResult> orderList = new ArrayList<SearchResult>();
    public RecyclerView categoryRecycler;
    public String sessionId;
    public RecyclerView existingRecycler;
    public String pageName;
    public String authToken;
    /**
     * destinationFlag is "1" when the screen was opened with a destinationUrl extra, else "0", and
     * is passed on to PageNavigator; urlParam comes from the next_step response and feeds the
     * category and order URLs.
     */
    public String destinationFlag = "0", urlParam = "";
    public int pageIndex = 0;
    public ImageView backArrow;
    public int loadedCount = 0;
    /**
     * Built in onCreate with one span and orientation 0, which is RecyclerView.HORIZONTAL, and
     * applied to the orders list.
     */
    public GridLayoutManager layoutManager;
    public RelativeLayout backgroundLayout;
    public ProductRequestAdapter demoOrdersAdapterPrd;
    public LinearLayout headerLayout;
    public Button addButton;
    public String accessToken;
    public TextView headerTitle, existingProductsText;
    public LinearLayout backLayout, paginationLayout, mainLayout;
    public AppPreferences session;
    /**
     * Rebuilt as a new list on each category response without an errors array, including an empty
     * one when status is not "200".
     */
    public ArrayList<SearchResult> categories;
    public TabAdapter tabAdapter;
    /**
     * fetchOrders reads pageNumber to choose between the first-page path (progress dialog, new
     * adapter) and the append path; this class never changes it. selectedCategory is the index of
     * the last category whose active_param is "1".
     */
    public int pageNumber = 1, selectedCategory = 0;

    public String deviceId11;

    /**
     * Set from paginatorInfo.hasMorePages on each successful order response.
     */
    public boolean hasMorePages = false;
    public Boolean refreshing = false;
    public int counterA = 0;
    public int counterB = 0;
    public int counterC = 0;

    /**
     * Shows the progress dialog, then queues a RequestResistrationRequest whose response and
     * dismiss listeners both receive the same activity.
     */
    public static void submitRequest(RequestResistration activity, String url) {
        activity.showProgressDialog(activity);
        RequestResistrationRequest request = new RequestResistrationRequest(
                activity, url,
                new RequestResistrationResponseListener(activity),
                new RequestResistrationDismissListener(activity));
        RequestQueueFactory.newRequestQueue(activity).add(request);
    }

    /**
     * fetchOrders calls this for page 1 only; later pages refresh the adapter built here with
     * notifyDataSetChanged.
     */
    public static void showExistingProducts(RequestResistration ord, ArrayList<SearchResult> list) {
        ord.demoOrdersAdapterPrd = new ProductRequestAdapter(list, ord, new RequestResistrationListener(ord));
        ord.existingRecycler.setAdapter(ord.demoOrdersAdapterPrd);
        ord.demoOrdersAdapterPrd.notifyDataSetChanged();
        ord.existingRecycler.setLayoutManager(ord.layoutManager);
        ord.existingRecycler.addOnScrollListener(new RequestResistrationScrollListener(ord));
    }


    /**
     * Wraps the category list in a TabAdapter tagged "RequestResistration" and attaches the
     * selection and scroll listeners.
     */
    public static void showCategories(com.almelor.onedios.requestandProductRegistration.RequestResistration ord, ArrayList<SearchResult> list) {
        ord.tabAdapter = new TabAdapter(list, ord, new RequestResistrationSelectListener(ord), "RequestResistration");
        ord.categoryRecycler.setAdapter(ord.tabAdapter);
        ord.tabAdapter.notifyDataSetChanged();
        ord.categoryRecycler.addOnScrollListener(new RequestResistrationScrollListener2(ord));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_resistration);
        instance = this;
        applyStatusBarColor();
        layoutManager = new GridLayoutManager(this, 1, 0, false);
        session = new AppPreferences(getApplicationContext());
        session.getId();
        // Sent as the Authorization header value by all three fetch methods.
        authToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        Log.d("accessTokenHome", authToken);
        // Holds session.getId(), not the bearer value; this is what the URL builders receive.
        accessToken = session.getId();
        // deviceId11 and sessionId take the session pincode and address id, both passed into
        // buildNextStepUrl.
        deviceId11 = session.getPincode();
        sessionId = session.getAddressId();

        getIntent().getStringExtra("ProductRegistration");

        existingProductsText = (TextView) findViewById(R.id.existingPrdTv);
        headerTitle = findViewById(R.id.Header_tittel);
        backLayout = findViewById(R.id.reqRegistrationBack);
        mainLayout = findViewById(R.id.mainLinearLayout);
        existingRecycler = findViewById(R.id.rv_existingPrd);
        categoryRecycler = findViewById(R.id.tabRv);
        addButton = findViewById(R.id.addPrd_reg_req);
        paginationLayout = findViewById(R.id.paginationProBar_LLReqReg);

        backgroundLayout = findViewById(R.id.bgReqReg_RR);
        headerLayout = findViewById(R.id.headerReqRegistrationLL);
        backArrow = findViewById(R.id.img_backReqReg);

        setOrangeButtonColor(com.almelor.onedios.requestandProductRegistration.RequestResistration.this, addButton, session.getButtonColor());

        AppUtils.applyBackgroundColor(session, backgroundLayout);
        BackgroundTinter.applyHeaderBackground(session, headerLayout);
        AppUtils.applyTextColor(session, headerTitle);
        // Color.parseColor throws IllegalArgumentException if the stored header colour string
        // cannot be parsed, which would stop onCreate here.
        backArrow.setColorFilter(Color.parseColor(session.getHeaderTv()));

        String destinationUrl;
        // With the extra, the caller's spec drives next_step; without it the default
        // my_request_page display spec is used.
        if (getIntent().getStringExtra("destinationUrl") != null) {
            destinationFlag = "1";
            destinationUrl = getIntent().getStringExtra("destinationUrl");
        } else {
            destinationFlag = "0";
            destinationUrl = "sp_name=my_request_page;transaction_type=Request;type=Display;";
        }

        // If encoding fails, the exception is only printed, so no request is sent and the screen
        // stays empty.
        try {
            fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(destinationUrl, accessToken, deviceId11, sessionId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        backLayout.setOnClickListener(new RequestResistrationClickListener(com.almelor.onedios.requestandProductRegistration.RequestResistration.this));
        addButton.setOnClickListener(new RequestClickListener(com.almelor.onedios.requestandProductRegistration.RequestResistration.this));
        instance = this;
    }

    /**
     * Loads the category tabs. An errors array gives a toast; otherwise data.category_with_brands
     * is read, and each entry's id, name, url_param and active_param go into title, type, address
     * and city of a SearchResult. Network failures go to EmptyErrorListener, so a failed load
     * shows no message.
     */
    public final void fetchCategoriesWithBrands(String url) {

        CacheStringRequest request = new CacheStringRequest(
                Request.Method.GET, url,
                result -> {
                    String response = result;

                    Log.d("category_with_brands_", response);

                    try {
                        JSONObject mainObj = new JSONObject(response);
                        JSONArray jsonArrayErr = mainObj.optJSONArray("errors");

                        // On an errors payload categories is not reassigned, so showCategories
                        // below gets whatever list it held before.
                        if (jsonArrayErr != null) {
                            showToast(getApplicationContext(), "Internal server error");
                        } else {

                            String status;
                            JSONObject mainObject = mainObj.getJSONObject("data").getJSONObject("category_with_brands");
                            JSONObject responseInfo = mainObject.getJSONObject("responseInfo");
                            status = responseInfo.optString("status");
                            responseInfo.optString("message");

                            // Reset before the status check, so a non-200 status shows an empty
                            // tab list.
                            categories = new ArrayList<>();

                            if (status.equals("200")) {

                                JSONArray jsonArray = mainObject.optJSONArray("data");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(j);

                                    SearchResult obj = new SearchResult();
                                    obj.title = jsonObject.optString("id");
                                    obj.type = jsonObject.optString("name");
                                    obj.address = jsonObject.optString("url_param");
                                    obj.city = jsonObject.optString("active_param");
                                    categories.add(obj);
                                    // A later match overwrites an earlier one: with active_param
                                    // values "0", "1", "1", selectedCategory ends at 2.
                                    if (jsonObject.optString("active_param").equals("1")) {
                                        selectedCategory = j;
                                    }
                                    jsonObject.optString("url_param").equals("1");
                                }

                            }
                        }

                        // Runs for both the errors branch and the normal branch, since it sits
                        // after the if/else.
                        showCategories(RequestResistration.this, categories);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                new EmptyErrorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Each request builds a fresh header map holding only Authorization from
                // authToken.
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }
        };

        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request);
    }

    /**
     * Asks the server which page comes next for the given spec. The progress dialog shown here is
     * dismissed as the first step of both the response path and the error path.
     */
    public final void fetchNextStep(String url) {
        showProgressDialog(RequestResistration.this);

        Request request = new CacheStringRequest(
                Request.Method.GET, url,
                result -> {
                    String response = result;
                    Log.d("respoffnfce", response);
                    dismiss();
                    try {
                        JSONObject mainObj = new JSONObject(response);
                        JSONArray jsonArrayErr = mainObj.optJSONArray("errors");

                        if (jsonArrayErr != null) {
                            showToast(getApplicationContext(), "Internal server error");
                        } else {

                            String status, message;
                            // Parses data.next_step. responseInfo is required, because
                            // getJSONObject throws if it is absent, while the inner data may be
                            // missing, which the status check below guards.
                            JSONObject mainObject = mainObj.getJSONObject("data").getJSONObject("next_step");
                            JSONObject responseInfo = mainObject.getJSONObject("responseInfo");
                            JSONObject mainObject1 = mainObject.optJSONObject("data");
                            status = responseInfo.optString("status");
                            message = responseInfo.optString("message");

                            // Needs both status "200" and a data object; "300" or "400" show the
                            // server message, and any other status shows nothing.
                            if (status.equals("200") && mainObject1 != null) {

                                String dpName = mainObject1.optString("dp_name");
                                urlParam = mainObject1.optString("url_param");
                                String title = mainObject1.optString("title");

                                // A non-empty dp_name means another page handles this spec, so
                                // control passes to PageNavigator with the title and
                                // destinationFlag.
                                if (!dpName.equals("")) {
                                    PageNavigator.navigate(dpName, urlParam, com.almelor.onedios.requestandProductRegistration.RequestResistration.this, title, destinationFlag);
                                } else {
                                    // Both requests are queued back to back and may finish in any
                                    // order; each updates only its own list.
                                    try {
                                        fetchCategoriesWithBrands(GraphqlQueryBuilder.buildCategoryWithBrandsUrl(urlParam, accessToken));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // Uses the current pageNumber and the urlParam just read from
                                    // next_step.
                                    fetchOrders(GraphqlQueryBuilder.buildOrderUrl("2000", pageNumber, accessToken, "", "ReqResistration", "", urlParam));

                                }
                            } else if (status.equals("300") || status.equals("400")) {
                                showToast(RequestResistration.this, message);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON or a missing data, next_step or responseInfo object lands
                        // here and shows the generic toast.
                        showToast(getApplicationContext(), "Internal server error");
                    }
                },
                volleyError -> dismiss()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }
        };
        RequestQueue addressReq = RequestQueueFactory.newRequestQueue(RequestResistration.this);
        // RequestRetryPolicy gives a 50000 ms timeout and rethrows on failure, so next_step is not
        // resent.
        request.setRetryPolicy(new RequestRetryPolicy());
        addressReq.add(request);
    }

    /**
     * Loads one page of orders. For page 1 it shows a progress dialog, builds the list and
     * adapter, and dismisses the dialog. For later pages it collects rows in orderList, appends
     * them to demoArrayList and notifies the existing adapter.
     */
    public final void fetchOrders(String url) {

        if (pageNumber == 1) {
            showProgressDialog(com.almelor.onedios.requestandProductRegistration.RequestResistration.this);
        }

        Request request = new CacheStringRequest(
                Request.Method.GET, url,
                result -> {
                    String response = result;
                    Log.d("requestOrderApi", response);
                    // Hides the pagination bar and reveals the main layout before parsing, so both
                    // happen even when the payload reports an error.
                    paginationLayout.setVisibility(View.GONE);
                    orderList.clear();

                    mainLayout.setVisibility(View.VISIBLE);

                    try {
                        JSONObject mainObj = new JSONObject(response);
                        JSONArray jsonArrayErr = mainObj.optJSONArray("errors");

                        if (jsonArrayErr != null) {
                            showToast(getApplicationContext(), "Internal server error");
                        } else {

                            String status, message;
                            JSONObject mainObject = mainObj.getJSONObject("data").getJSONObject("orderNew");
                            JSONObject responseInfo = mainObject.getJSONObject("responseInfo");
                            status = responseInfo.optString("status");
                            message = responseInfo.optString("message");

                            if (status.equals("200")) {

                                // total and currentPage are read from paginatorInfo, but only
                                // hasMorePages is kept.
                                JSONObject paginatorInfo = mainObject.optJSONObject("paginatorInfo");
                                String total = paginatorInfo.optString("total");
                                String currentPage = paginatorInfo.optString("currentPage");
                                hasMorePages = paginatorInfo.optBoolean("hasMorePages");

                                JSONArray jsonArray = mainObject.optJSONArray("data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                                    // Takes no and serial_no from the order; sku and url_param
                                    // from detail; name, sku, cover and url_param from
                                    // detail.product; the brand name; the brand_category name and
                                    // cover; and last_request.
                                    SearchResult obj = new SearchResult();
                                    obj.title = jsonObject.optString("no");
                                    obj.type = jsonObject.optString("serial_no");

                                    JSONObject productObject = jsonObject.optJSONObject("detail");
                                    obj.tagline = productObject.optString("sku");
                                    obj.format = productObject.optString("url_param");

                                    JSONObject productSpecificObject = productObject.optJSONObject("product");
                                    obj.address = productSpecificObject.optString("name");
                                    obj.city = productSpecificObject.optString("sku");
                                    obj.state = productSpecificObject.optString("cover");
                                    obj.thumbnail = productSpecificObject.optString("url_param");

                                    JSONObject brandObject = productObject.optJSONObject("brand");

                                    obj.zipCode = brandObject.optString("name");

                                    JSONObject brandCategoryObject = productObject.optJSONObject("brand_category");

                                    obj.country = brandCategoryObject.optString("name");
                                    obj.tag = brandCategoryObject.optString("cover");

                                    obj.email = jsonObject.optString("last_request");

                                    // later pages are collected separately and appended below
                                    if (pageNumber > 1) {
                                        orderList.add(obj);
                                    } else {
                                        demoArrayList.add(obj);
                                    }

                                }
                                // Page 1 hands demoArrayList to a new adapter; later pages append
                                // orderList and refresh the adapter made on page 1.
                                if (pageNumber > 1) {
                                    demoArrayList.addAll(orderList);

                                    demoOrdersAdapterPrd.notifyDataSetChanged();
                                } else {
                                    showExistingProducts(com.almelor.onedios.requestandProductRegistration.RequestResistration.this, demoArrayList);
                                }

                                // Counts everything loaded so far: 10 rows on page 1 and 10 on
                                // page 2 show "Existing Products (20)".
                                existingProductsText.setText("Existing Products (" + demoArrayList.size() + ")");
                                Log.d("existingList__", String.valueOf(demoArrayList.size()));
                            } else {
                                showToast(com.almelor.onedios.requestandProductRegistration.RequestResistration.this, message);
                            }

                        }
                        // Only page 1 opened a dialog, so only page 1 dismisses it, here and in
                        // the error listener.
                        if (pageNumber == 1) {
                            dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                volleyError -> {
                    if (pageNumber == 1) {
                        dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }
        };
        RequestQueue addressReq = RequestQueueFactory.newRequestQueue(getApplicationContext());
        addressReq.add(request);
        // ListRetryPolicy uses a 50000 ms timeout and does not resend.
        request.setRetryPolicy(new ListRetryPolicy());
    }


    /**
     * Reloads the list when a screen opened with request code 1 returns. A "referece" extra equal
     * to "referece" triggers the reload. With no result data, the reload is triggered instead by
     * this class's refreshState or by DigitalProductOrdersFragment.resultRefreshState set to
     * "refresh", checked in that order.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode__", requestCode + "---" + resultCode + "----1");
        try {
            if (requestCode == 1) {
                if (data != null) {
                    String startResult = data.getStringExtra("referece");
                    Log.d("____dff", startResult);
                    if (startResult.equals("referece")) {
                        // Clearing first matters because the page-1 path adds to demoArrayList
                        // rather than replacing it.
                        demoArrayList.clear();
                        try {
                            // Uses the default my_request_page spec even if the screen was first
                            // opened with a destinationUrl.
                            fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl("sp_name=my_request_page;transaction_type=Request;type=Display;", accessToken, deviceId11, sessionId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (refreshState == "refresh") {
                    demoArrayList.clear();
                    try {
                        fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl("sp_name=my_request_page;transaction_type=Request;type=Display;", accessToken, deviceId11, sessionId));
                        // The flag is reset only after the URL is built, so an encoding failure
                        // leaves "refresh" in place.
                        refreshState = "no_refresh";
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (DigitalProductOrdersFragment.resultRefreshState == "refresh") {
                    demoArrayList.clear();
                    try {
                        fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl("sp_name=my_request_page;transaction_type=Request;type=Display;", accessToken, deviceId11, sessionId));
                        DigitalProductOrdersFragment.resultRefreshState = "no_refresh";
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Leaves navigation to ActivityNavigator.goBack instead of the default finish.
        ActivityNavigator.goBack(com.almelor.onedios.requestandProductRegistration.RequestResistration.this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // The service runs only while this screen is in the foreground: onResume starts it,
            // and it is stopped here, in onPause and in onStop, with failures only printed.
            stopService(new Intent(getApplicationContext(), BackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            stopService(new Intent(getApplicationContext(), BackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            startService(new Intent(getApplicationContext(), BackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            stopService(new Intent(getApplicationContext(), BackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
