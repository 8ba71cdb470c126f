/*
 * Shows a calendar screen that fetches events from a GraphQL endpoint and lays them out as up to
 * three header icons, a row of view options, a row of month tabs and a horizontal list of event
 * cards. onCreate reads session values and binds views, then calls loadCalendarEvents. Its
 * response fills the header icon fields, passes the view options to setViewOptionsList, appends
 * one tab per calendar object to headerItems, and hands the first tab's records to
 * setProductsList. onClick later reads the url params and next_step_call values stored from that
 * response, and either reloads events or calls loadNextStep, whose response goes to PageNavigator.
 * A shared clickGuard counter lets one icon click act at a time.
 */
package com.almelor.onedios.calendarWithReminder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.calendar.CalendarEventsAdapter;
import app.calendar.EventAdapter;
import app.calendar.OptionsAdapter;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.model3.CartItem;
import app.model3.Details;
import app.model3.Selection;
import app.navigation.PageNavigator;
import app.model2.ServiceOptions;
import calendarreminder.ui.CalendarDataBinder;
import calendarreminder.ui.CalendarInternetRetryListener;
import calendarreminder.ui.CalendarLayoutScrollListener;
import calendarreminder.ui.CalendarPaginationScrollListener;
import calendarreminder.ui.CalendarRowHandler;
import calendarreminder.ui.CalendarScrollListener;
import calendarreminder.ui.CalendarSelectionHandler;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import couponcode.ui.AppUtils;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the back arrow and the three header icon layouts, and owns all
 * state shared between the request callbacks and onClick.
 */
public class CalendarWithReminder_Activity extends BaseActivity implements View.OnClickListener
{
    /**
     * Built in onCreate as "Bearer " plus the session access token; both requests send it as their
     * Authorization header.
     */
    public String authHeader;
    public String title;
    /**
     * userId, pincode and addressId are copied from the session in onCreate and passed to
     * GraphqlQueryBuilder.buildNextStepUrl in onClick.
     */
    public String destination = "", userId, pincode, addressId;
    public ShimmerLayout shimmerLayout4;
    public TextView cartBadge;
    public LinearLayout thirdIconLayout, secondIconLayout, firstIconLayout, headerBg, backArrow;
    public ImageView thirdIconView, secondIconView, firstIconView;
    /**
     * Filled from the response header array: firstUrlParam and requestType come from entry 0,
     * secondUrlParam from entry 1 and thirdUrlParam from entry 2; requestType is tested by all
     * three icon click cases.
     */
    public String firstUrlParam, secondUrlParam, thirdUrlParam, requestType;
    /**
     * secondNextStepCall comes from header entry 1 and thirdNextStepCall from entry 2; firstCount
     * is entry 0's count and drives the cart badge.
     */
    public String secondNextStepCall, thirdNextStepCall, firstCount;
    /**
     * Replaced by a new Dialog on each showProgressDialog3 call, so a callback's dismiss acts on
     * whichever dialog was created last.
     */
    public Dialog progressDialog12;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView productsRv, viewOptionsRv, tabRv;
    public CalendarEventsAdapter tabAdapter;
    public OptionsAdapter viewOptionsAdapter;
    /**
     * One Selection per calendar object, shared with the tab adapter and its selection handler; it
     * is cleared in onCreate and before a refresh, so pages that arrive in between append their
     * tabs.
     */
    public final ArrayList<Selection> headerItems = new ArrayList<>();
    public final ArrayList<ServiceOptions> calendarItems = new ArrayList<>();
    public int screenWidth;
    public Boolean isSelected = Boolean.FALSE, isExpanded = Boolean.FALSE;
    /**
     * clickGuard is 0 when icon clicks are accepted, becomes 1 on an accepted click, and is reset
     * 1500 ms after any icon click. While loadCount is 0, loadCalendarEvents shows the progress
     * dialog and both of its callbacks dismiss it.
     */
    public int clickCount = 0, loadCount, pageLoadCount = 0, itemIndex, pendingCount = 0, clickGuard = 0, tabIndex = 0, viewIndex = 0;
    public int calendarPageCount = 1;
    public int scrollVisibleCount, scrollTotalCount, scrollFirstVisible, pageVisibleCount, pageTotalCount, pageFirstVisible, tabScrollState;
    public Boolean userScrolling = Boolean.FALSE, paginationScrolling = Boolean.FALSE;
    public boolean loadNextPage = true, pageLoadEnabled = true;
    public String searchUrl;
    public int calendarLimitCount;
    public boolean isRefreshing = false;
    public AppPreferences session;
    public RelativeLayout mainLayout;
    public NetworkDialog clickListener;
    public boolean isActive = false;
    public ErrorLogger errorReporter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendarwithreminder_activity);
        applyStatusBarColor();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Three quarters of the screen width, rounded; for example, 1080 px gives 810.
        long filterMenuWidth = Math.round(screenWidth * 0.75);
        progressDialog12 = new Dialog(this);
        Animation animationUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation animationDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        session = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, session);
        authHeader = "Bearer "+session.getAccessToken();
        userId = session.getId();
        pincode = session.getPincode();
        addressId = session.getAddressId();

        // One span laid out horizontally, so setProductsList shows the event cards as a single row
        // that scrolls sideways.
        gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);

        getIntent().getStringExtra("destinationUrl");
        String destinationUrl = "";
        destination = destinationUrl;
        Log.d("getProducDestination", destinationUrl);
        MainActivity mainActivity = new MainActivity();
        MainActivity.currentTab = -1;
        headerItems.clear();
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        screenWidth = displayMetrics2.widthPixels;
        FrameLayout frameRowLayout = findViewById(R.id.frameLayout_row); //frameLayout_row
        FrameLayout frameRow = findViewById(R.id.frame_row);

        productsRv = findViewById(R.id.products_Rv_row);
        RecyclerView variantProductsRv = findViewById(R.id.variant_products_RV);

        viewOptionsRv = findViewById(R.id.view_options);
        backArrow = findViewById(R.id.productBackArrow);

        TextView done = findViewById(R.id.TV_Done);
        mainLayout = findViewById(R.id.prdfragmentMain_row);
        headerBg = findViewById(R.id.headerBg_);

        TextView countTV = findViewById(R.id.productCount);
        countTV.setText("Calender");
        cartBadge = findViewById(R.id.Card_badge);
        RelativeLayout variantProductsLayout = findViewById(R.id.variant_products_RL);

        AppUtils.applyBackgroundColor(session, mainLayout);
        // Color.parseColor throws IllegalArgumentException if the stored header colour is not a
        // valid colour string, and nothing here catches it.
        headerBg.setBackgroundColor(Color.parseColor(session.getHeaderBg()));
        tabRv = findViewById(R.id.tabRv);

        FrameLayout frameLayout_bottomItemPrice = findViewById(R.id.viewCardItemPrice);

        RelativeLayout rl_add = findViewById(R.id.rv_add_RL);
        thirdIconLayout = findViewById(R.id.icon_LLThree);
        secondIconLayout = findViewById(R.id.icon_LLTwo);
        firstIconLayout = findViewById(R.id.icon_LLone);
        LinearLayout visibiltyLv = findViewById(R.id.visibilty_LL);
        thirdIconView = findViewById(R.id.icon_IVThree);
        secondIconView = findViewById(R.id.icon_IVTwo);
        firstIconView = findViewById(R.id.icon_IVone);
        // All four listeners point at this activity, and onClick tells them apart by view id.
        thirdIconLayout.setOnClickListener(this);
        secondIconLayout.setOnClickListener(this);
        firstIconLayout.setOnClickListener(this);
        backArrow.setOnClickListener(this);

        Animation pendulum = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        // The NetworkDialog keeps the Dialog created above. showProgressDialog3 later assigns a
        // new Dialog to progressDialog12, so from then on the two refer to different objects.
        clickListener = new NetworkDialog(this, progressDialog12, new CalendarInternetRetryListener(this));

        try {
            // Runs the first events request as soon as the views are bound; the catch is required
            // only because loadCalendarEvents declares the exception.
            loadCalendarEvents(destination);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Builds a GraphQL query string, URL-encodes it into the static
     * GraphqlQueryBuilder.reservedUrlM0, reads that field back as the request url, and sends an
     * authorised GET whose response rebuilds the header icons, view options, tabs and event list.
     * Because the url goes through a shared static field, an encoding failure leaves the request
     * going to whatever url that field held before.
     */
    public void loadCalendarEvents(String calendarUrl) throws UnsupportedEncodingException {

        String userId = this.userId;
        // This local pincode holds GraphqlQueryBuilder.channelParams, which is appended directly
        // after the user id inside the query's argument list; the session pincode field is not
        // used here.
        String pincode =  GraphqlQueryBuilder.channelParams;
        String calendarparam = calendarUrl;

        try {
            // calendarUrl is placed between double quotes as it stands, so it must not contain a
            // quote character. userId is written as a bare token with no quotes around it.
            String logQuery = "query { events(url: \"" + calendarparam + "\" user_id: " + userId + pincode+"" +
                    "){ responseInfo { status message error } data {header { icon url_param next_step_call count } view_options { title url_param active_param next_step_call } month_year calendar_objects { title1 title2 records { bg_color url_param button_title button_url cover title description date_display } } } } }";
            logDebug("events", logQuery);

            String query = "query { events(url: \"" + calendarparam + "\" user_id: " + userId + pincode+"" +
                    "){ responseInfo { status message error } data { header { icon url_param next_step_call count } view_options { title url_param active_param next_step_call } month_year calendar_objects { title1 title2 records { bg_color url_param button_title button_url cover title description date_display } } } } }";
            // The whole query is encoded so that its spaces, braces and quotes survive as a single
            // query-string value; for example, a space becomes "+" and "{" becomes "%7B".
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            GraphqlQueryBuilder.reservedUrlM0 = "https://www.app-host.example/integration-api-center/graphql?query=" + encodedQuery;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = GraphqlQueryBuilder.reservedUrlM0;
        // The same loadCount test appears in the success and error callbacks, so the dialog shown
        // here is also dismissed by whichever callback runs.
        if(loadCount == 0) {
            showProgressDialog3(this);
        }

        Request stringRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String rsponceFiltersApidata = (String) response;
                logDebug("rsponceFiltersApidata", rsponceFiltersApidata);
                // Only calendarItems is cleared per response; headerItems is cleared in onCreate
                // and before a refresh, so a further page adds its tabs.
                calendarItems.clear();
                if(loadCount == 0) {
                    progressDialog12.dismiss();
                }
                try {
                    CardViewActivity.defaultText = "";
                    JSONObject responceObj1 = new JSONObject(rsponceFiltersApidata);
                    // A top-level GraphQL "errors" array means the data section is not parsed at
                    // all; the user only sees a toast.
                    if (responceObj1.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        // getJSONObject throws JSONException when a key is missing, and the catch
                        // below sends that exception to errorReporter.
                        JSONObject data = responceObj1.getJSONObject("data");

                        JSONObject events = data.getJSONObject("events");
                        JSONObject responseInfo = events.getJSONObject("responseInfo");

                        String status = responseInfo.optString("status");
                        String message = responseInfo.optString("message");

                        // status is compared as a string, so only "200" is parsed; any other value
                        // shows the server's message.
                        if (status.equals("200")) {
                            JSONObject responceObj = events.optJSONObject("data");
                            // The mapping runs in reverse: entry 0 fills thirdIconLayout and
                            // thirdIconView, entry 1 fills the second icon, and entry 2 fills
                            // firstIconLayout and firstIconView.
                            JSONArray headerArray = responceObj.getJSONArray("header");
                            for (int i = 0; i < headerArray.length(); i++) {
                                if (i == 0) {
                                    String iconUrl = headerArray.getJSONObject(0).optString("icon");
                                    firstUrlParam = headerArray.getJSONObject(0).optString("url_param");
                                    requestType = headerArray.getJSONObject(0).optString("next_step_call");
                                    firstCount = headerArray.getJSONObject(0).optString("count");

                                    thirdIconLayout.setVisibility(View.VISIBLE);
                                    // A count of "3" shows the badge with "3", and "0" hides it.
                                    // An empty or non-numeric count throws NumberFormatException,
                                    // which the JSONException catch does not handle.
                                    if(Integer.parseInt(firstCount)>0){
                                        cartBadge.setVisibility(View.VISIBLE);
                                        cartBadge.setText(firstCount);
                                    } else {
                                        cartBadge.setVisibility(View.GONE);
                                    }
                                    // Glide shows the placeholder while the image loads and again
                                    // if the load fails.
                                    Glide.with(CalendarWithReminder_Activity.this).load(iconUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(thirdIconView);
                                } else if (i == 1) {
                                    String iconUrl = headerArray.getJSONObject(1).optString("icon");
                                    secondUrlParam = headerArray.getJSONObject(1).optString("url_param");
                                    secondNextStepCall = headerArray.getJSONObject(1).optString("next_step_call");
                                    String secondCount = headerArray.getJSONObject(1).optString("count");

                                    secondIconLayout.setVisibility(View.VISIBLE);
                                    Glide.with(CalendarWithReminder_Activity.this).load(iconUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(secondIconView);
                                } else if (i == 2) {
                                    String iconUrl = headerArray.getJSONObject(2).optString("icon");
                                    thirdUrlParam = headerArray.getJSONObject(2).optString("url_param");
                                    thirdNextStepCall = headerArray.getJSONObject(2).optString("next_step_call");
                                    // This local firstCount shadows the field, so entry 2's count
                                    // leaves the badge value unchanged.
                                    String firstCount = headerArray.getJSONObject(2).optString("count");

                                    firstIconLayout.setVisibility(View.VISIBLE);
                                    Glide.with(CalendarWithReminder_Activity.this).load(iconUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(firstIconView);
                                } else {
                                    firstIconLayout.setVisibility(View.GONE);
                                    secondIconLayout.setVisibility(View.GONE);
                                    thirdIconLayout.setVisibility(View.GONE);
                                }
                            }
                            JSONArray calendarObjects = responceObj.optJSONArray("calendar_objects");
                            ArrayList<Details> viewDetailsList = new ArrayList<>();
                            // Each view option becomes a Details object: first is title, second is
                            // url_param, third is next_step_call and fourth is active_param. The
                            // list goes to setViewOptionsList before any tabs are built.
                            JSONArray viewOptionsArray = responceObj.getJSONArray("view_options");
                            for(int v=0;v < viewOptionsArray.length();v++){
                                Details detailsData = new Details();
                                JSONObject detailsArray = viewOptionsArray.getJSONObject(v);
                                detailsData.first = detailsArray.optString("title");
                                detailsData.second = detailsArray.optString("url_param");
                                detailsData.third = detailsArray.optString("next_step_call");
                                detailsData.fourth = detailsArray.optString("active_param");
                                viewDetailsList.add(detailsData);
                            }

                            setViewOptionsList(viewDetailsList);
                            for (int g=0; g<calendarObjects.length(); g++) {
                                JSONObject calendarObjectsJSONObject = calendarObjects.getJSONObject(g);
                                Selection headerObject = new Selection();
                                headerObject.key = calendarObjectsJSONObject.optString("title1");
                                headerObject.label = calendarObjectsJSONObject.optString("title2");
                                // Within one response only index 0 gets "1", so the first tab of
                                // that response starts out marked and the rest get "0".
                                headerObject.value = g == 0 ? "1" : "0";
                                JSONArray productListJSONArray = calendarObjectsJSONObject.getJSONArray("records");
                                ArrayList<CartItem> variantProductList = new ArrayList<>();
                                // An object with no records still becomes a tab, with an empty
                                // item list.
                                if (productListJSONArray.length() != 0) {
                                    for (int s = 0; s < productListJSONArray.length(); s++) {
                                        CartItem cartItems = new CartItem();
                                        JSONObject productObject = productListJSONArray.getJSONObject(s);

                                        cartItems.startDate = productObject.optString("date_display");
                                        cartItems.title = productObject.optString("title");
                                        cartItems.description = productObject.optString("description");
                                        cartItems.imageUrl = productObject.optString("cover");
                                        cartItems.colorCode = productObject.optString("bg_color");
                                        cartItems.urlParam = productObject.optString("url_param");
                                        cartItems.buttonTitle = productObject.optString("button_title");
                                        cartItems.buttonUrl = productObject.optString("button_url");
                                        Log.d("ewsdfx", productObject.optString("message"));
                                        variantProductList.add(cartItems);
                                    }
                                }
                                headerObject.items = variantProductList;
                                Log.e("variant_productsList", variantProductList.size() + "");
                                headerItems.add(headerObject);
                                // The tab adapter and the product list are rebuilt after each
                                // object is added. After the loop, the tabs show every object in
                                // headerItems, and the cards show the records of headerItems'
                                // first entry, which may come from an earlier page.
                                tabAdapter = new CalendarEventsAdapter(headerItems, CalendarWithReminder_Activity.this, new CalendarSelectionHandler(CalendarWithReminder_Activity.this, headerItems));
                                tabRv.setAdapter(tabAdapter);
                                tabAdapter.notifyDataSetChanged();
                                tabRv.addOnScrollListener(new CalendarLayoutScrollListener(CalendarWithReminder_Activity.this));
                                setProductsList(headerItems.get(0).items);
                            }
                        } else {
                            showToast(CalendarWithReminder_Activity.this, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    try
                    {
                        // Parse failures are reported with the user id and fixed labels, and the
                        // screen keeps whatever it showed before.
                        errorReporter.logError(e, userId, "ProductFragment.java", "calendareventsApi");
                    } catch (UnsupportedEncodingException exception)
                    {
                        exception.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the dialog; no message is shown.
                if(loadCount == 0) {
                    progressDialog12.dismiss();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", ""+authHeader+"");
                return headers;
            }
        };
        // Each call gets its queue from RequestQueueFactory using this activity as the context.
        RequestQueueFactory.newRequestQueue(this).add(stringRequest);
        // TimeoutRetryPolicy reports a 50000 ms timeout and rethrows any error from retry, so a
        // failed attempt is not retried.
        stringRequest.setRetryPolicy(new TimeoutRetryPolicy());


    }
    /**
     * The EventAdapter and its CalendarDataBinder receive the same list, so the binder works on
     * the records the adapter shows. The layout manager set here is the single-row horizontal one
     * created in onCreate.
     */
    public void setProductsList(ArrayList<CartItem> productsList) {
        EventAdapter eventsAdapter = new EventAdapter(productsList, CalendarWithReminder_Activity.this, new CalendarDataBinder(CalendarWithReminder_Activity.this, productsList));
        productsRv.setAdapter(eventsAdapter);
        productsRv.setLayoutManager(gridLayoutManager);
        productsRv.addOnScrollListener(new CalendarScrollListener(CalendarWithReminder_Activity.this));
    }
    public void setViewOptionsList(ArrayList<Details> viewDetailsList) {
        // The adapter also receives the screen width, and its CalendarRowHandler shares the same
        // Details list.
        viewOptionsAdapter = new OptionsAdapter(viewDetailsList, screenWidth, CalendarWithReminder_Activity.this, new CalendarRowHandler(CalendarWithReminder_Activity.this, viewDetailsList));
        viewOptionsRv.setAdapter(viewOptionsAdapter);
        viewOptionsAdapter.notifyDataSetChanged();
        viewOptionsRv.addOnScrollListener(new CalendarPaginationScrollListener(CalendarWithReminder_Activity.this));

    }
    /**
     * The dialog has no title, cannot be closed by an outside touch or the back key, and shows a
     * white shimmer on a transparent background. The response or error callback of the request
     * that opened it must dismiss it.
     */
    public void showProgressDialog3(Context context) {
        progressDialog12 = new Dialog(context);
        progressDialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog12.setCanceledOnTouchOutside(false);
        progressDialog12.setCancelable(false);
        progressDialog12.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog12.setContentView(R.layout.progress_bar_custom);
        progressDialog12.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog12.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        shimmerLayout4 = progressDialog12.findViewById(R.id.shimmer_view_container);
        shimmerLayout4.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout4.startShimmerAnimation();
        progressDialog12.show();
    }
    /**
     * Shows the progress dialog, then requests nextStepUrl with the bearer token. On status "200"
     * with a data object, it passes dp_name, url_param and title to PageNavigator.navigate; on
     * "300" or "400" it shows the server message. Every response or error closes the dialog first.
     */
    public void loadNextStep(String nextStepUrl) {
        showProgressDialog3(this);
        CacheStringRequest nextStepRequest = new CacheStringRequest(Request.Method.GET, nextStepUrl, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String rsponceFiltersApidata = (String) response;
                Log.d("respoffnfce", rsponceFiltersApidata);
                progressDialog12.dismiss();
                try {
                    JSONObject responceObj1 = new JSONObject(rsponceFiltersApidata);
                    if (responceObj1.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject data = responceObj1.getJSONObject("data");
                        JSONObject nextStepObject = data.getJSONObject("next_step");
                        JSONObject responseInfoFilters = nextStepObject.getJSONObject("responseInfo");
                        // optJSONObject gives null when data is missing, and the check below turns
                        // that case into no navigation rather than an exception.
                        JSONObject responseData = nextStepObject.optJSONObject("data");

                        String status = responseInfoFilters.optString("status");
                        String message = responseInfoFilters.optString("message");

                        if (status.equals("200") && responseData != null) {
                            String dest = responseData.optString("dp_name");
                            String t_url = responseData.optString("url_param");
                            PageNavigator.navigate(dest, t_url, CalendarWithReminder_Activity.this,responseData.optString("title"),"");

                        } else if (status.equals("300") || status.equals("400")) {
                            showToast(CalendarWithReminder_Activity.this, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try
                    {
                        // Parse failures here are reported with the same user id and their own
                        // fixed labels.
                        errorReporter.logError(e, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                    } catch (UnsupportedEncodingException exception)
                    {
                        exception.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog12.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", ""+authHeader+"");
                return headers;
            }
        };
        // The queue here is built from the application context, not from this activity.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(nextStepRequest);
    }
    @Override
    public void onBackPressed(){
        // Returns RESULT_OK with three fixed extras and closes the screen; the back arrow case in
        // onClick returns the same result.
        Intent resultIntent2 = new Intent();
        resultIntent2.putExtra("filters111","filters");
        resultIntent2.putExtra("url1111","url");
        resultIntent2.putExtra("qq","filter_count");
        setResult(RESULT_OK, resultIntent2);
        finish();
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Views are told apart by id; the lint suppression allows resource ids as switch cases.
        switch (v.getId()){
            case R.id.productBackArrow:
                Intent resultIntent2 = new Intent();
                resultIntent2.putExtra("filters111","filters");
                resultIntent2.putExtra("url1111","url");
                resultIntent2.putExtra("qq","filter_count");
                setResult(RESULT_OK, resultIntent2);
                finish();
                break;
            case R.id.icon_LLone:
                // The reset below is posted on every icon click, even one the guard ignores. For
                // example, clicks at 0 ms and 1000 ms: the second does nothing, and the first
                // click's runnable resets the guard at 1500 ms.
                if(clickGuard ==0){
                    clickGuard = clickGuard + 1;

                    // icon_LLone holds header entry 2. Its own next_step_call "refresh" reloads
                    // events with thirdUrlParam; otherwise entry 0's requestType decides, where
                    // "yes" requests the next step and "no" does nothing.
                    if(thirdNextStepCall.equals("refresh")){
                        try {
                            Log.e("updateURL>>", thirdUrlParam);
                            // Tabs are cleared and the adapter notified before the request, so the
                            // reloaded response replaces the old tabs instead of adding to them.
                            headerItems.clear();
                            if (tabAdapter != null) tabAdapter.notifyDataSetChanged();
                            loadCalendarEvents(thirdUrlParam);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }  else if(requestType.equals("no")){
                    } else if(requestType.equals("yes")){
                        try {
                            // Combines the icon's url param with the session user id, pincode and
                            // address id to form the next-step url.
                            loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(thirdUrlParam,userId,pincode,addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickGuard = 0;
                    }
                }, 1500);

                break;
            case R.id.icon_LLTwo:
                if(clickGuard == 0){
                    clickGuard = clickGuard + 1;
                    // icon_LLTwo holds header entry 1. It acts only when its own next_step_call is
                    // not "no" and entry 0's requestType is "yes".
                    if(!secondNextStepCall.equals("no")){
                        if(requestType.equals("yes")){
                            try {
                                loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(secondUrlParam,userId,pincode,addressId));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else if(requestType.equals("refresh")){
                        }
                    }
                }
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickGuard = 0;
                    }
                }, 1500);
                break;
            case R.id.icon_LLThree:
                if(clickGuard ==0){
                    clickGuard = clickGuard + 1;
                    // icon_LLThree holds header entry 0, so requestType is its own next_step_call,
                    // and only "yes" does anything.
                    if(requestType.equals("yes")){
                        try {
                            loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(firstUrlParam,userId,pincode,addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if(requestType.equals("no")){
                    } else if(requestType.equals("refresh")){
                    }
                }
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickGuard = 0;
                    }
                }, 1500);
                break;
        }
    }
}
