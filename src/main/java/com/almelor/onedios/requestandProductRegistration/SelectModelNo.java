/*
 * Shows a list of product models for one product, fetched from a GraphQL endpoint whose URL comes
 * from the launching intent, and lets the user skip ahead to the next registration step. onCreate
 * reads the session credentials and intent extras and binds the views. It then calls loadModels
 * when the network is up, both at start and on pull-to-refresh. loadModels fills the header views
 * from headerData, rebuilds modelList from the data array and installs a fresh ModelNoAdapter
 * around it. The skip button calls proceedToNextStep, which asks the server for the next screen
 * and passes its name, URL parameter and title to PageNavigator.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters3.ModelNoAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import app.listeners.CancelClickListener;
import app.listeners.SelectModelNoTextWatcher;
import app.listeners.SelectModelNoTouchListener;
import app.model2.SearchResult;
import com.android.volley.Request;
import navigation.ActivityNavigator;
import app.navigation.PageNavigator;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

import com.almelor.onedios.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.http.CacheStringRequest;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectModelNo extends BaseActivity implements View.OnClickListener {
    //URL
    public String productUrl = "";
    public TextView prdNameText, categoriesText, productNameText;
    /**
     * Status string from the last model-list response's responseInfo; it chooses between filling
     * the list (200), the "No data found" toast (400) and an empty list (anything else).
     */
    public String responseStatus, screenTitle;
    /**
     * Session values read once in onCreate; userId, accessKey and deviceId12 go into the request
     * URLs, and authToken goes into the Authorization header.
     */
    public String userId;
    public String accessKey;
    public String deviceId12;
    public String authToken;
    public TextView headerText,skipButton;
    public LinearLayout headerLayout;
    public LinearLayout contentLayout;
    public NetworkDialog noInternetHelper;
    public ModelNoAdapter adapter;
    public AlertDialog.Builder dialogBuilder;
    //headerlayout
    public LinearLayout headerBackLayout;
    public ImageView searchIcon;
    //Shimmer
    public ShimmerLayout shimmerLayout7;
    public LinearLayout cardLayout;
    public List<SearchResult> models;
    public RecyclerView modelRecycler;
    public ErrorLogger errorLogger;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static SelectModelNo current;
    /**
     * Final, so every model-list response clears and refills this same list object instead of
     * replacing it.
     */
    public final ArrayList<SearchResult> modelList = new ArrayList<>();
    /**
     * Stays 0 until a response with status 200 arrives, then becomes 1; nothing here resets it.
     */
    public int pageState = 0;
    public int pageNumber = 0;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchEdit;
    public AppPreferences session;
    public ImageView scannerButton, productImage, helpButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_model_no);
        applyStatusBarColor();
        current = this;
        BaseActivity.hideKeyboardForFocus(SelectModelNo.this);
        // The retry callback dismisses the no-internet dialog only when the cached connectivity
        // check passes; otherwise the dialog stays up and a centred toast is shown.
        noInternetHelper = new NetworkDialog(SelectModelNo.this, null, () -> {
            // Verify network connectivity here
            if (isNetworkConnectedCached()) {
                noInternetHelper.dialog.dismiss();
            } else {
                BaseActivity.showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });
        session = new AppPreferences(getApplicationContext());
        errorLogger = new ErrorLogger(getApplicationContext(), session);
        userId = session.getId();
        accessKey = session.getPincode();
        deviceId12 = session.getAddressId();
        // Stored with the "Bearer " prefix already added, so getHeaders can put it under
        // Authorization without building it again.
        authToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        String dealerProduct = "query { allProducts(first: 10 user: " + userId + "  brand:null type:\"Display\" product:null " + GraphqlQueryBuilder.channelParams + ") { responseInfo { status message error } paginatorInfo { total lastItem perPage currentPage hasMorePages count } data { id name sku type } } }";
        Log.d("soddikcx", dealerProduct);
        // The launching intent must carry extras, because getString is called on the bundle
        // directly.
        Bundle bundle = getIntent().getExtras();
        productUrl = bundle.getString("url");
        Log.d("___surl", productUrl);
        screenTitle = bundle.getString("title");
        dialogBuilder = new AlertDialog.Builder(this);
        //Card Layout
        cardLayout = (LinearLayout) findViewById(R.id.card_selectModel);
        shimmerLayout7 = (ShimmerLayout) findViewById(R.id.shimmerSelectModeLay);
        // The shimmer and the result card both start hidden; a successful response shows the card
        // and keeps the shimmer hidden.
        shimmerLayout7.startShimmerAnimation();
        shimmerLayout7.setVisibility(View.GONE);
        cardLayout.setVisibility(View.GONE);
        //shimmercolor
        shimmerLayout7.setShimmerColor(Color.parseColor("#ffffff"));
        headerBackLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        contentLayout = findViewById(R.id.selectmodel_LLMain);
        searchIcon=findViewById(R.id.searchmodel_icon);
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setText(screenTitle);
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        //top Content
        skipButton=findViewById(R.id.skipModel__);
        skipButton.setVisibility(View.VISIBLE);
        //Background Color's
        BackgroundTinter.applyBackground(session,contentLayout);
        BackgroundTinter.applyBackground(session, headerLayout);
        AppUtils.applyTextColor(session, headerText);
        // session.getHeaderTv() must be a colour string that Color.parseColor accepts, such as
        // "#ffffff", or this line throws.
        searchIcon.setColorFilter(Color.parseColor(session.getHeaderTv()));
        //Recycler View
        modelRecycler = findViewById(R.id.rv_select_modelNo);
        productImage = findViewById(R.id.seectModel_prdImg);
        prdNameText = findViewById(R.id.selectModel_prdName);
        productNameText = findViewById(R.id.productName);
        categoriesText = findViewById(R.id.Categories_name);
        scannerButton = findViewById(R.id.scannerModelNo);
        searchEdit = findViewById(R.id.modelNo_search);
        helpButton = (ImageView) findViewById(R.id.question_mark);
        shimmerLayout7 = (ShimmerLayout) findViewById(R.id.shimmerSelectModeLay);
        helpButton.setOnClickListener(this);
        scannerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        headerBackLayout.setOnClickListener(this);
        modelRecycler.setOnTouchListener(new SelectModelNoTouchListener(SelectModelNo.this));
        //Search Edit Text
        searchEdit.addTextChangedListener(new SelectModelNoTextWatcher(SelectModelNo.this));
        current = this;
        swipeRefresh = findViewById(R.id.swipRefereshMoel_no);
        // Pull-to-refresh repeats the initial load with the same URL. The spinner is stopped right
        // after the request is queued, and again in the response handler.
        swipeRefresh.setOnRefreshListener(() -> {
            if (isNetworkConnectedCached()) {
                try {
                    String dealerProductApi = GraphqlQueryBuilder.buildAllProductsUrl(productUrl, userId);
                    loadModels(dealerProductApi);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorLogger.logError(e, userId, "SelectModelNo.java", "onCreate");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                swipeRefresh.setRefreshing(false);
            } else {
                noInternetHelper.showInternetDialog();
                swipeRefresh.setRefreshing(false);
                BaseActivity.showToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });
        // Initial load. With a connection, the service provider name is cleared and the model list
        // is requested. Without one, the no-internet dialog and a toast are shown. That dialog's
        // retry only dismisses it, so the list is then loaded only by a pull-to-refresh.
        if (isNetworkConnectedCached()) {
            productNameText.setText(null);
            try {
                String dealerProductApi = GraphqlQueryBuilder.buildAllProductsUrl(productUrl, userId);
                loadModels(dealerProductApi);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, userId, "SelectModelNo.java", "onCreate");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            swipeRefresh.setRefreshing(false);
        } else {
            noInternetHelper.showInternetDialog();
            swipeRefresh.setRefreshing(false);
            BaseActivity.showToast(getApplicationContext(), getString(R.string.Internetcheck));
        }
    }
    /**
     * Queues a GET for the model list. The progress dialog shown here is dismissed by both the
     * success and the error callback. On a network error only the dialog is dismissed, so the
     * views keep what they showed before.
     */
    public final void loadModels(String modelUrl) {
        showProgressDialog(SelectModelNo.this);
        CacheStringRequest req = new CacheStringRequest(Request.Method.GET, modelUrl,
                response -> {
                    Log.d("modelApi", response);
                    shimmerLayout7.setVisibility(View.GONE);
                    cardLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                    // Cleared before parsing, so every path below, including the errors and
                    // exception paths, starts from an empty list; a 200 response whose data array
                    // holds three entries leaves exactly three items.
                    modelList.clear();
                    dismiss();
                    try {
                        JSONObject reader = new JSONObject(response);
                        JSONArray errors = reader.optJSONArray("errors");
                        // A top-level GraphQL errors array ends handling here with a toast, and
                        // the list stays empty.
                        if (errors != null) {
                            BaseActivity.showToast(getApplicationContext(), "Internal server error");
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // getJSONObject throws when a key is missing. The catch below logs the
                        // error and shows the emptied list.
                        JSONObject data = reader.getJSONObject("data");
                        JSONObject allProducts = data.getJSONObject("allProducts");

                        JSONObject responseInfo = allProducts.getJSONObject("responseInfo");
                        responseStatus = responseInfo.optString("status");
                        String responseMessage = responseInfo.optString("message");
                        // Header Data
                        JSONObject headerData = allProducts.getJSONObject("headerData");
                        String pdnameValue = headerData.optString("product_name");
                        String catnameValue = headerData.optString("model_sku");
                        String brandNameValue = headerData.optString("product_cover");
                        String prdNameValue = headerData.optString("service_provider_name");
                        // Header set
                        Glide.with(getApplicationContext())
                                .load(brandNameValue)
                                .placeholder(R.drawable.ic_shopping_category)
                                .error(R.drawable.ic_shopping_category)
                                .into(productImage);

                        // optString yields "" for a missing key, so an absent or empty value hides
                        // the matching view instead of showing blank text.
                        if (!pdnameValue.equals("")) {
                            prdNameText.setVisibility(View.VISIBLE);
                            prdNameText.setText(pdnameValue);
                        } else {
                            prdNameText.setVisibility(View.GONE);
                        }
                        if (!catnameValue.equals("")) {
                            categoriesText.setVisibility(View.VISIBLE);
                            categoriesText.setText(catnameValue);
                        } else {
                            categoriesText.setVisibility(View.GONE);
                        }
                        if (!prdNameValue.equals("")) {
                            productNameText.setVisibility(View.VISIBLE);
                            productNameText.setText(prdNameValue);
                        } else {
                            productNameText.setVisibility(View.GONE);
                        }
                        // Main Data
                        if (responseStatus.equals("200")) {
                            pageState = 1;
                            SearchResult modelMainObject = new SearchResult();
                            JSONObject paginatorInfo = allProducts.optJSONObject("paginatorInfo");
                            String total2 = paginatorInfo.optString("count");
                            modelMainObject.title = paginatorInfo.optString("count");
                            modelMainObject.type = paginatorInfo.optString("currentPage");
                            modelMainObject.city = paginatorInfo.optString("hasMorePages");
                            modelMainObject.state = paginatorInfo.optString("lastItem");
                            modelMainObject.country = paginatorInfo.optString("perPage");
                            modelMainObject.tag = paginatorInfo.optString("total");
                            JSONArray dataArray = allProducts.getJSONArray("data");
                            // Each entry's keys land in SearchResult fields whose names differ: id
                            // in email, name in image, sku in thumbnail, type in logo, cover in
                            // badge, service_type in tagText, servicable_by in color,
                            // address_required in distance and url_param in duration. Any code
                            // reading these items must use the same mapping.
                            for (int i = 0; i < dataArray.length(); i++) {
                                SearchResult modelobj = new SearchResult();
                                JSONObject modelobj1 = dataArray.getJSONObject(i);
                                modelobj.email = modelobj1.optString("id");
                                modelobj.image = modelobj1.optString("name");
                                modelobj.thumbnail = modelobj1.optString("sku");
                                modelobj.logo = modelobj1.optString("type");
                                modelobj.badge = modelobj1.optString("cover");
                                modelobj.tagText = modelobj1.optString("service_type");
                                modelobj.color = modelobj1.optString("servicable_by");
                                modelobj.distance = modelobj1.optString("address_required");
                                modelobj.duration = modelobj1.optString("url_param");
                                modelList.add(modelobj);
                            }
                            Log.d("listModel__", String.valueOf(modelList.size()));
                        } else if (responseStatus.equals("400")) {
                            modelList.clear();
                            adapter = new ModelNoAdapter(modelList, getApplicationContext(), new ModelSelectListener(this));
                            modelRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Display custom toast
                            Toast toast = Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        } else {
                            modelList.clear();
                        }
                        // A new adapter, with a ModelSelectListener bound to this activity,
                        // replaces the previous one on every 200 or unrecognised status.
                        adapter = new ModelNoAdapter(modelList, getApplicationContext(), new ModelSelectListener(this));
                        modelRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        try {
                            errorLogger.logError(e, userId, "SelectModelNo.java", "dealerProductApi");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                volleyError -> dismiss()
        ) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }
        };
        getRequestQueue().add(req);
        // ModelRetryPolicy reports 50000 for both the timeout and the retry count, and rethrows
        // any error passed to retry.
        req.setRetryPolicy(new ModelRetryPolicy());
    }

    @Override
    public final void onBackPressed() {
        // Back goes through ActivityNavigator, the same route the header back button takes.
        ActivityNavigator.navigateBack(SelectModelNo.this);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.navigateBack(SelectModelNo.this);
                break;
            // Skip bypasses choosing a model. The next-step URL is built from productUrl, the user
            // id, the pincode held as accessKey and the address id held as deviceId12. An encoding
            // failure only prints its stack trace, and no request is made.
            case R.id.skipModel__:
                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(productUrl, userId, accessKey, deviceId12);
                    proceedToNextStep(url);
                }catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.question_mark:
                // The builder field is reused on every click. The second setMessage call replaces
                // the string resource, so the dialog shows the literal question, and the title set
                // on the created dialog replaces the resource title.
                dialogBuilder.setMessage(R.string.dialog_message);
                dialogBuilder.setTitle(R.string.dialog_title);
                dialogBuilder.setMessage("Do you want to close this application ?")
                        .setCancelable(false)
                        .setNegativeButton("cancel",new CancelClickListener(this));
                AlertDialog alert = dialogBuilder.create();
                alert.setTitle("AlertDialogExample");
                alert.show();
                break;
            case R.id.scannerModelNo:
                // Requests the camera permission, with request code 100, only when it is not
                // already granted; the click does nothing else in either case.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                }
                break;
        }
    }

    /**
     * Asks the server which screen comes next and opens it. It shows the progress dialog, which
     * both callbacks dismiss, and sends the same Authorization header as loadModels.
     */
    public final void proceedToNextStep(String constants) {
        showProgressDialog(SelectModelNo.this);
        CacheStringRequest req = new CacheStringRequest(Request.Method.GET,
                constants, response -> {
            Log.d("respoffnfce", response);
            dismiss();
            try {
                JSONObject reader = new JSONObject(response);

                JSONArray errors = reader.optJSONArray("errors");
                if (errors != null) {
                    BaseActivity.showToast(getApplicationContext(), "Internal server error");
                    return;
                }

                JSONObject data = reader.getJSONObject("data");
                JSONObject nextStep = data.getJSONObject("next_step");
                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                // data is optional here; a 200 status without it leads to no action, the same as
                // an unknown status.
                JSONObject nextStepData = nextStep.optJSONObject("data");

                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");

                // Example: status "200" with data holding dp_name, url_param and title navigates
                // with those three values and an empty last argument; "300" or "400" shows the
                // server message; any other status is ignored silently.
                if (status.equals("200") && nextStepData != null) {
                    PageNavigator.navigate(
                            nextStepData.optString("dp_name"),
                            nextStepData.optString("url_param"),
                            SelectModelNo.this,
                            nextStepData.optString("title"),
                            ""
                    );
                } else if (status.equals("300") || status.equals("400")) {
                    BaseActivity.showToast(this, message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

        }, volleyError -> {
            dismiss();
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }
        };
        getRequestQueue().add(req);
    }
}
