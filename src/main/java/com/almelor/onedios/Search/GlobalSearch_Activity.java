/*
 * Search screen that loads the user's recent searches and starts product searches. onCreate reads
 * session values and styles the header. It wires the done button, the keyboard search action and
 * the back area to listener classes. When the network check passes, it calls fetchSearchResults,
 * whose response fills three recent-search lists and their RecyclerViews. Typed searches and taps
 * on recent items reach the static performSearch, which queues a GlobalSearchRequest; those
 * listeners share the public clickGuard field as a tap debounce. A result with request code 101
 * and RESULT_OK clears the lists and reloads them.
 */
package com.almelor.onedios.Search;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.RecentHorizontalAdapter;
import app.search.adapter.RecentSearchAdapter;
import app.search.adapter.RecentVerticalAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import recent.InfoItem;
import navigation.ActivityNavigator;
import app.search.listeners.AppHelpers;
import app.search.listeners.GlobalSearchClickListener;
import app.search.listeners.GlobalSearchDismissListener;
import app.search.listeners.GlobalSearchRequest;
import app.search.listeners.SelectBrandNextStepListener;
import app.search.listeners.RetryInternetListener;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearch_Activity extends BaseActivity {


    /**
     * Filled from AppPreferences in onCreate and read by the listener classes when they build
     * search URLs; authToken is what AuthHeaders returns for a builder preset with "Bearer ", and
     * it goes into the Authorization header.
     */
    public String userId, pincode, authToken, addressId;
    public AppPreferences sessionStore;
    public NetworkDialog connectionHelper;
    public ErrorLogger crashLogger;
    public LinearLayout backPressLayout, headerBgLayout, mainReqDetailsLayout;
    public TextView doneTextView, headerTextView,recentSearchTextView,recentSearchHTextView,recentSearchVTextView;
    public ImageView backArrowImage;
    public EditText searchEditText;
    /**
     * Semicolon-separated key=value pairs; the search listeners append ";search_key=<text>;", so
     * typing shoes gives "sp_name=search_page;transaction_type=Purchase;;search_key=shoes;".
     */
    public String searchParam;
    /**
     * Backing lists for the three recent-search RecyclerViews; fetchSearchResults only appends to
     * them, so onActivityResult clears all three before reloading.
     */
    public final ArrayList<InfoItem> searchRecentList=new ArrayList<>();
    public final ArrayList<InfoItem> searchRecentHList=new ArrayList<>();
    public final ArrayList<InfoItem> searchRecentVList=new ArrayList<>();
    public RecyclerView searchRecentRecyclerView,searchRecentHRecyclerView,searchRecentVRecyclerView;
    /**
     * Tap debounce shared by the search and recent-item listeners: 0 accepts a tap, and a listener
     * sets 1 and posts a reset to 0 after 1000 ms.
     */
    public int clickGuard=0;
    public LinearLayout searchRecentVContainer,searchRecentHContainer;


    /**
     * Shows the progress dialog before queueing, then sends the request through a new queue from
     * RequestQueueFactory; responses go to SelectBrandNextStepListener and errors to
     * GlobalSearchDismissListener.
     */
    public static void performSearch(GlobalSearch_Activity activity, String url) {
        activity.showProgressDialog(activity);
        GlobalSearchRequest request = new GlobalSearchRequest(activity, url, new SelectBrandNextStepListener(activity), new GlobalSearchDismissListener(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.globalsearch_activity);
        applyStatusBarColor();
        new ProgressDialog(this);
        sessionStore = new AppPreferences(this);
        crashLogger=new ErrorLogger(this,sessionStore);
        userId = sessionStore.getId();
        StringBuilder builder = new StringBuilder("Bearer ");
        authToken = AuthHeaders.withAccessToken(sessionStore, builder);
        pincode = sessionStore.getPincode();
        addressId = sessionStore.getAddressId();
        new ProgressDialog(this);
        searchParam="sp_name=search_page;transaction_type=Purchase;";
        try{
            if(getIntent().getStringExtra("destinationUrl")!=null){
                searchParam="sp_name=search_page;transaction_type=Purchase;";
            }

        }catch (Exception e){

        }


        headerTextView = findViewById(R.id.header_tv);
        LinearLayout LLheaderTextview = findViewById(R.id.LL_header_tv);
        LLheaderTextview.setVisibility(View.VISIBLE);
        backArrowImage = findViewById(R.id.backarrowCom);
        headerBgLayout = findViewById(R.id.headerBg_);
        backPressLayout = findViewById(R.id.searcBackPress);
        doneTextView=findViewById(R.id.TV_Done);
        backPressLayout.setVisibility(View.VISIBLE);
        headerTextView.setVisibility(View.VISIBLE);
        mainReqDetailsLayout = findViewById(R.id.mainReqDetailsLL);
        searchEditText=findViewById(R.id.ET_Search_for_products);
        // Requests the soft keyboard and focuses the search field so typing can start at once.
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        searchEditText.requestFocus();
        //--------------------------------header bg color------------------------
        BackgroundTinter.applyTint(sessionStore, headerBgLayout);
        BackgroundTinter.applyTint(sessionStore, mainReqDetailsLayout);
        AppUtils.applyTextColor(sessionStore, headerTextView);
        AppHelpers.applyColorFilter(sessionStore, backArrowImage);
        headerTextView.setText("Search for products and brands");
        recentSearchHTextView = findViewById(R.id.TV_recentsearcH);
        recentSearchVTextView = findViewById(R.id.TV_recentsearcV);
        recentSearchTextView = findViewById(R.id.TV_recentsearc);
        searchRecentHContainer=findViewById(R.id.activity_view_LL);
        searchRecentVContainer=findViewById(R.id.activity_view_LL1);

        applyStatusBarColor();
        searchRecentRecyclerView=findViewById(R.id.recentsearcRecyclerView);//for Search
        searchRecentHRecyclerView=findViewById(R.id.recentsearcHRecyclerview);//for h_search
        searchRecentVRecyclerView=findViewById(R.id.recentsearcVRecyclerview);//for v_search
        // The done button and the keyboard search action build the same search URL; the back area
        // uses GlobalSearchClickListener.
        doneTextView.setOnClickListener(new SearchButtonClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        backPressLayout.setOnClickListener(new GlobalSearchClickListener( this));
        // Retry from the no-internet dialog goes to RetryInternetListener; the dialog is given
        // BaseActivity's shared progressDialog.
        connectionHelper = new NetworkDialog(this, BaseActivity.progressDialog, new RetryInternetListener(this));

        try {
            // Without a connection nothing is fetched and the recent-search lists stay empty; the
            // dialog and a toast are shown instead.
            if (isNetworkConnectedCached()) {

                fetchSearchResults(GraphqlQueryBuilder.buildSearchResultsUrl(userId, searchParam));

            } else {
                connectionHelper.showInternetDialog();
                showToast(this, getString(R.string.Internetcheck));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                crashLogger.logError(e, userId,
                        "RequestDetailsFragment.java", "inite");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }



    /**
     * Colors the status bar from the static MainActivity.headerColor, which must be a string
     * Color.parseColor accepts, such as "#RRGGBB", or parseColor throws IllegalArgumentException.
     * Clearing the translucent flag and adding the draws-system-bar-backgrounds flag are needed
     * for setStatusBarColor to take effect.
     */
    @Override
    public void applyStatusBarColor() {
        logDebug("statusBar_bg__", MainActivity.headerColor);
        String colorCode = MainActivity.headerColor;
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(colorCode));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode",resultCode+"");
        Log.e("resultCode",requestCode+"");
        Log.e("resultCode",data+"");
        // Only request code 101 with RESULT_OK reloads; the lists are cleared first because
        // fetchSearchResults appends, which would otherwise show each entry twice.
        if (requestCode == 101 && resultCode == RESULT_OK) {

            try{
                searchRecentList.clear();
                searchRecentHList.clear();
                searchRecentVList.clear();
                fetchSearchResults(GraphqlQueryBuilder.buildSearchResultsUrl(userId, searchParam));

            }catch (Exception e){
                try {
                    crashLogger.logError(e, userId,
                            "ProductFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is handed to ActivityNavigator; super.onBackPressed is not called.
        ActivityNavigator.back(this);
    }
    /**
     * Sends an authorized GET for the search page data and fills the recent-search views from it.
     * The progress dialog is shown here and dismissed at the start of either callback. The method
     * returns at once, and all work on the result happens in the listeners.
     */
    public final void fetchSearchResults(String requestUrl) {
        showProgressDialog(this);
        logDebug("requestUrl", requestUrl);
        Request stringRequest = new CacheStringRequest(
                Request.Method.GET,
                requestUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object responseObject) {
                        String servicesResponse = (String) responseObject;
                        logDebug("servicesRefsponce", servicesResponse);
                        try {
                            // Dismissed before parsing, so the dialog closes on every response
                            // path, including malformed JSON.
                            dismiss();
                            JSONObject jsonObj = new JSONObject(servicesResponse);
                            JSONArray errorsArr = jsonObj.optJSONArray("errors");
                            // Any "errors" array, even an empty one, ends handling with a generic
                            // toast and leaves the lists untouched.
                            if(errorsArr != null) {
                                showToast(getApplicationContext(), "Internal server error");
                                return;
                            }
                            JSONObject dataObj = jsonObj.getJSONObject("data");
                            JSONObject configObj = dataObj.getJSONObject("search_results");
                            JSONObject ResponseInfoObject = configObj.getJSONObject("responseInfo");
                            String status = ResponseInfoObject.optString("status");
                            String message = ResponseInfoObject.optString("message");
                            // responseInfo.status is compared as a string; a numeric 200 in the
                            // JSON still matches because optString converts it, but any other
                            // value shows the server's message and stops.
                            if (!status.equals("200")) {
                                showToast(GlobalSearch_Activity.this, message);
                                return;
                            }
                            // titleData supplies the three section headings; a missing key gives
                            // empty text through optString.
                            JSONObject dataObject = configObj.optJSONObject("data");
                            JSONObject titleDataObject=dataObject.optJSONObject("titleData");
                            String recentsearchTextRequest = titleDataObject.optString("recent_search");
                            String h_recentsearchTextRequest = titleDataObject.optString("recent_search_h");
                            String v_recentsearchTextRequest = titleDataObject.optString("recent_search_v");

                            recentSearchTextView.setText(recentsearchTextRequest);
                            recentSearchHTextView.setText(h_recentsearchTextRequest);
                            recentSearchVTextView.setText(v_recentsearchTextRequest);

                            JSONArray serviceArray = dataObject.getJSONArray("recent_search");
                            // Each recent_search entry becomes an InfoItem with text from name and
                            // urlParam from url_param, which the click listeners later pass to
                            // buildNextStepUrl.
                            for (int j = 0; j < serviceArray.length(); j++) {

                                JSONObject obj = serviceArray.getJSONObject(j);

                                InfoItem serviceModel = new InfoItem();

                                // cover is not stored, but getString still throws when cover, name
                                // or url_param is missing, which sends control to the catch below
                                // and stops filling the remaining lists.
                                serviceModel.text = obj.getString("name");
                                obj.getString("cover");
                                serviceModel.urlParam = obj.getString("url_param");
                                searchRecentList.add(serviceModel);
                            }
                            // The main list's adapter is set even when the list is empty; only the
                            // H and V sections are hidden when they have no items.
                            RecentSearchAdapter recyclerViewAdapter = new RecentSearchAdapter(searchRecentList,new RecentSearchClickListener(GlobalSearch_Activity.this));
                            searchRecentRecyclerView.setAdapter(recyclerViewAdapter);
                            JSONArray h_serviceArray = dataObject.getJSONArray("recent_search_h");
                            for (int i = 0; i < h_serviceArray.length(); i++) {

                                JSONObject obj = h_serviceArray.getJSONObject(i);

                                InfoItem serviceModel = new InfoItem();

                                serviceModel.text = obj.getString("name");
                                obj.getString("cover");
                                serviceModel.urlParam = obj.getString("url_param");
                                searchRecentHList.add(serviceModel);
                            }
                            // A GONE container removes the H section from the layout when it has
                            // no entries.
                            if (searchRecentHList.size()>0) {
                                searchRecentHContainer.setVisibility(View.VISIBLE);
                                RecentHorizontalAdapter recentHAdapter = new RecentHorizontalAdapter(searchRecentHList, new RecentSearchHClickListener(GlobalSearch_Activity.this));
                                searchRecentHRecyclerView.setAdapter(recentHAdapter);

                            } else {
                                searchRecentHContainer.setVisibility(View.GONE);
                            }
                            JSONArray v_serviceArray = dataObject.getJSONArray("recent_search_v");

                            for (int j = 0; j < v_serviceArray.length(); j++) {

                                JSONObject obj = v_serviceArray.getJSONObject(j);

                                InfoItem serviceModel = new InfoItem();

                                serviceModel.text = obj.getString("name");
                                obj.getString("cover");
                                serviceModel.urlParam = obj.getString("url_param");
                                searchRecentVList.add(serviceModel);
                            }
                            if (searchRecentVList.size()>0) {
                                searchRecentVContainer.setVisibility(View.VISIBLE);
                                RecentVerticalAdapter  recentVerticalAdapter = new RecentVerticalAdapter(searchRecentVList, new RecentSearchVClickListener(GlobalSearch_Activity.this));
                                searchRecentVRecyclerView.setAdapter(recentVerticalAdapter);

                            } else {
                                searchRecentVContainer.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                crashLogger.logError(e, userId,
                                        "RequestDetailsFragment.java", "requestDetail");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Each request carries an Authorization header built from authToken.
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.appendAndPut(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }
        };

        // A new queue is created per fetch. The package RetryPolicy is applied before add, giving
        // a 50000 ms timeout and rethrowing in retry, so Volley does not retry a failed attempt.
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(this);
        stringRequest.setRetryPolicy(new RetryPolicy());
        requestQueue.add(stringRequest);
    }


}
