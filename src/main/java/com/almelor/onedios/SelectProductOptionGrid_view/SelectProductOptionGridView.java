/*
 * Shows the options for one product as a grid. The product is named by the "url" intent extra, and
 * a header card shows the image, product name, SKU and provider. onCreate reads the user id,
 * pincode, address id and an authorization string from AppPreferences, wires the views, and calls
 * loadProductOptions when the cached network check passes; pull-to-refresh repeats that call.
 * loadProductOptions parses the GraphQL product_options response into optionList and installs a
 * new OptionGridAdapter over it. The skip button calls loadNextStep, which reads next_step and
 * hands its dp_name, url_param and title to PageNavigator. Both requests send authToken as the
 * Authorization header.
 */
package com.almelor.onedios.SelectProductOptionGrid_view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.product.option.OptionGridAdapter;

import app.base.BaseActivity;

import com.almelor.onedios.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import navigation.ActivityNavigator;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

import app.grid.GridAdapterListener;
import app.grid.GridFilterWatcher;
import app.grid.GridTouchListener;
import app.grid.NoActionDialogListener;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.model2.SearchResult;

import app.navigation.PageNavigator;

import couponcode.ui.AppUtils;

import app.theme.BackgroundTinter;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectProductOptionGridView extends BaseActivity implements View.OnClickListener {
    public LinearLayout cardLayout;
    /**
     * Holds the "url" intent extra, which is used both for the options query and for the
     * skip-to-next-step query.
     */
    public String optionUrl = "";
    /**
     * Holds the responseInfo status of the last parsed options response; only "200" makes the code
     * read optionData.
     */
    public String responseStatus;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public LinearLayout headerBack;
    public TextView titleView;
    public LinearLayout headerLayout;
    public LinearLayout valueLayout;
    public AppPreferences prefs;
    /**
     * This class only sets it, to 1, when a "200" options response is parsed.
     */
    public int hasOptions = 0;
    public ImageView scannerIcon;
    public ImageView productImage;
    public TextView modelNameView;
    public TextView productNameView;
    public TextView categoryView;
    public NetworkDialog progressHelper;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView searchIcon;
    public LinearLayout mainLayout;
    public AlertDialog.Builder dialogBuilder;
    public String userId;
    public String addressId;
    public String authToken;
    public String titleText;
    public TextView skipButton;
    public ImageView questionMarkIcon;
    public ErrorLogger errorReporter;
    public String pincode;
    public List<SearchResult> options;
    /**
     * The adapter is built over this same list instance. It is emptied at the start of each
     * options response and refilled only on status "200".
     */
    public final ArrayList<SearchResult> optionList = new ArrayList<>();
    public OptionGridAdapter adapter;



    /**
     * Dispatches taps by view id. An UnsupportedEncodingException from building the skip URL is
     * printed and nothing is loaded.
     */
    @Override
    public void onClick(View view) {
        try {
            String productOptionsUrl;
            switch (view.getId()) {
                case R.id.headerbackWhiteImg:
                    ActivityNavigator.finishActivity(this);
                    return;
                case R.id.question_mark_prd_option_grid_view:
                    this.dialogBuilder.setMessage(R.string.dialog_message).setTitle(R.string.dialog_title);
                    // The literal message replaces the resource message set just above. The dialog
                    // cannot be cancelled by touch or back; its only button is "cancel", with a
                    // NoActionDialogListener.
                    this.dialogBuilder.setMessage("Do you want to close this application ?").setCancelable(false).setNegativeButton("cancel", new NoActionDialogListener(this));
                    AlertDialog alert = this.dialogBuilder.create();
                    alert.setTitle("AlertDialogExample");
                    alert.show();
                    return;
                case R.id.scanner_prd_option_grid_view:
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the camera is
                    // allowed. Only then is nothing requested; otherwise permission is asked with
                    // request code 100. No scanning is started on this path either way.
                    if (checkSelfPermission("android.permission.CAMERA") != 0) {
                        requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
                        return;
                    }
                    return;
                case R.id.skipModel__ :
                    // The next-step URL combines optionUrl with the user id, pincode and address
                    // id read in onCreate.
                    productOptionsUrl = GraphqlQueryBuilder.buildNextStepUrl(this.optionUrl, this.userId, this.pincode, this.addressId);
                    loadNextStep(productOptionsUrl);
                    return;
                default:
                    return;
            }
        } catch (UnsupportedEncodingException unsupportedEncoding_) {
            unsupportedEncoding_.printStackTrace();
        }
    }

    /**
     * Builds the screen and starts the first load. The preferences must be read before any URL is
     * built, because both request paths use userId, pincode and addressId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectproductoptiongrid_view);
        applyStatusBarColor();
        hideKeyboardForFocus(this);
        // The retry button only dismisses the internet dialog once the cached check reports a
        // connection. It does not reload the options; pull-to-refresh does that.
        this.progressHelper = new NetworkDialog(this, progressDialog, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                if (isNetworkConnectedCached()) {
                    progressHelper.dialog.dismiss();
                } else {
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });
        this.prefs = new AppPreferences(getApplicationContext());
        this.errorReporter = new ErrorLogger(getApplicationContext(), this.prefs);
        this.userId = this.prefs.getId();
        this.pincode = this.prefs.getPincode();
        this.addressId = this.prefs.getAddressId();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Bearer ");
        // A builder pre-filled with "Bearer " is handed to AuthHeaders.withAccessToken. The
        // returned string is stored as authToken, and both requests later send it as the
        // Authorization header value.
        this.authToken = AuthHeaders.withAccessToken(this.prefs, stringBuilder);
        this.pincode = this.prefs.getPincode();
        this.addressId = this.prefs.getAddressId();
        this.optionUrl = getIntent().getStringExtra("url");
        this.titleText = getIntent().getStringExtra("title");
        Log.d("_urlOnPrd_option", String.valueOf(this.optionUrl));
        this.dialogBuilder = new AlertDialog.Builder(this);
        this.cardLayout = findViewById(R.id.card__prd_option);
        // The card stays hidden until an options response arrives and makes it visible.
        this.cardLayout.setVisibility(View.GONE);
        this.headerBack = findViewById(R.id.headerbackWhiteImg);
        this.headerBack.setVisibility(View.VISIBLE);
        this.titleView = findViewById(R.id.header_tv);
        this.headerLayout = findViewById(R.id.LL_header_tv);
        this.mainLayout = findViewById(R.id.select_prd_option_LLMain);
        this.searchIcon = findViewById(R.id.search_prd_option_icon_grid_view);
        this.headerLayout.setVisibility(View.VISIBLE);
        this.titleView.setText(this.titleText);
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setTextColor(getResources().getColor(R.color.colorWhite));
        this.skipButton = findViewById(R.id.skipModel__);
        // The skip button starts hidden, but its click handler is still registered below.
        this.skipButton.setVisibility(View.GONE);
        BackgroundTinter.tint(this.prefs, this.mainLayout);
        BackgroundTinter.tint(this.prefs, this.headerLayout);
        AppUtils.applyTextColor(this.prefs, this.titleView);
        // getHeaderTv must return a colour string that Color.parseColor accepts, such as
        // "#RRGGBB". Any other value throws IllegalArgumentException here and onCreate does not
        // finish.
        this.searchIcon.setColorFilter(Color.parseColor(this.prefs.getHeaderTv()));
        this.recyclerView = findViewById(R.id.rv_select_prd_option_grid_view);
        this.productImage = findViewById(R.id._prd_optionImg_grid_view);
        this.modelNameView = findViewById(R.id.model_name_prd_option_grid_view);
        this.productNameView = findViewById(R.id.productName_prd_option_grid_view);
        this.categoryView = findViewById(R.id.Categories_name_prd_option_grid_view);
        this.scannerIcon = findViewById(R.id.scanner_prd_option_grid_view);
        this.searchEdit = findViewById(R.id._prd_option_search_grid_view);
        this.questionMarkIcon = findViewById(R.id.question_mark_prd_option_grid_view);
        this.valueLayout = findViewById(R.id.LLHaderValue);
        this.questionMarkIcon.setOnClickListener(this);
        this.scannerIcon.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);
        this.headerBack.setOnClickListener(this);
        this.recyclerView.setOnTouchListener(new GridTouchListener(this));
        this.searchEdit.addTextChangedListener(new GridFilterWatcher(this));
        this.swipeRefresh = findViewById(R.id.swipReferesh_prd_option_grid_view);
        // Pull-to-refresh runs the same options load as startup. An exception while building the
        // URL or starting the request is reported to ErrorLogger under the "onCreate" method tag.
        // The spinner is stopped as soon as the request is queued; the response handler stops it
        // again.
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (isNetworkConnectedCached()) {
                    try {
                        loadProductOptions(GraphqlQueryBuilder.buildProductOptionsUrl(userId, optionUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "SelectProductOption.java", "onCreate");
                        } catch (UnsupportedEncodingException unsupportedEncoding_) {
                            unsupportedEncoding_.printStackTrace();
                        }
                    }
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressHelper.showInternetDialog();
                    swipeRefresh.setRefreshing(false);
                    BaseActivity.showToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });
        // Initial load. The provider text is blanked first, and the response then sets or hides
        // it. Without a network, the internet dialog and a toast are shown and no request is made.
        if (isNetworkConnectedCached()) {
            this.productNameView.setText(null);
            try {
                loadProductOptions(GraphqlQueryBuilder.buildProductOptionsUrl(this.userId, this.optionUrl));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    this.errorReporter.logError(e, this.userId, "SelectProductOption.java", "isInternetAvailable");
                } catch (UnsupportedEncodingException unsupportedEncoding_2) {
                    unsupportedEncoding_2.printStackTrace();
                }
            }
            this.swipeRefresh.setRefreshing(false);
            return;
        }
        this.progressHelper.showInternetDialog();
        this.swipeRefresh.setRefreshing(false);
        BaseActivity.showToast(getApplicationContext(), getString(R.string.Internetcheck));
    }

    /**
     * Shows the progress dialog and sends an authorised GET through CacheStringRequest for the
     * given options URL. The request goes to the queue from RequestQueueFactory.newRequestQueue
     * and uses TimeoutRetryPolicy. The response updates the header card and replaces the grid
     * adapter.
     */
    public void loadProductOptions(String url) {
        showProgressDialog(this);
        CacheStringRequest cacheStringRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {



            @Override
            public final void onResponse(Object obj) {
                String productOptionApi = (String) obj;
                Log.d("productOptionApi__", productOptionApi);


                // The card is shown, the spinner stopped, optionList emptied and the dialog
                // dismissed before parsing. So after a GraphQL error or a parse failure the list
                // is empty and the card is visible.
                cardLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                optionList.clear();
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(productOptionApi);
                    // A top-level "errors" array means the query failed. Only a toast is shown and
                    // the adapter is not rebuilt.
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("data");
                    JSONObject productOptionsObj = object.getJSONObject("product_options");
                    JSONObject responseInfo = productOptionsObj.getJSONObject("responseInfo");
                    responseStatus = responseInfo.optString("status");
                    responseInfo.optString("message");
                    JSONObject dataObj = productOptionsObj.getJSONObject("data");
                    String title = dataObj.optString("title");
                    JSONObject headerDataObj = dataObj.getJSONObject("headerData");
                    String product_name = headerDataObj.optString("product_name");
                    String model_sku = headerDataObj.optString("model_sku");
                    String product_cover = headerDataObj.optString("product_cover");
                    String service_provider_name = headerDataObj.optString("service_provider_name");
                    // The server's title is used when it is non-empty; an empty title falls back
                    // to the "title" intent extra.
                    if (!title.equals("")) {
                        titleView.setText(title);
                    } else {
                        titleView.setText(titleText);
                    }
                    Glide.with(getApplicationContext()).load(product_cover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productImage);
                    // optString yields the text "null" for a JSON null, so each header field is
                    // hidden when the server sends null. A missing key yields an empty string
                    // instead, and the view is shown blank.
                    if (!product_name.equals("null")) {
                        modelNameView.setVisibility(View.VISIBLE);
                        modelNameView.setText(product_name);
                        valueLayout.setVisibility(View.VISIBLE);
                    } else {
                        valueLayout.setVisibility(View.GONE);
                        modelNameView.setVisibility(View.GONE);
                    }
                    if (!model_sku.equals("null")) {
                        categoryView.setVisibility(View.VISIBLE);
                        categoryView.setText(model_sku);
                    } else {
                        categoryView.setVisibility(View.GONE);
                    }
                    if (!service_provider_name.equals("null")) {
                        productNameView.setVisibility(View.VISIBLE);
                        productNameView.setText(service_provider_name);
                    } else {
                        productNameView.setVisibility(View.GONE);
                    }
                    // Only status "200" fills the list. Each optionData entry maps id, name, sku,
                    // cover and url_param, in that order, onto the email, image, thumbnail, badge
                    // and logo fields of SearchResult. For example, a 3-element array gives 3 grid
                    // cells.
                    if (responseStatus.equals("200")) {
                        hasOptions = 1;
                        SearchResult searchResult = new SearchResult();
                        JSONArray optionDataArray = dataObj.getJSONArray("optionData");
                        for (int i = 0; i < optionDataArray.length(); i++) {
                            SearchResult searchResult2 = new SearchResult();
                            JSONObject optionDataObj = optionDataArray.getJSONObject(i);
                            searchResult2.email = optionDataObj.optString("id");
                            searchResult2.image = optionDataObj.optString("name");
                            searchResult2.thumbnail = optionDataObj.optString("sku");
                            searchResult2.badge = optionDataObj.optString("cover");
                            searchResult2.logo = optionDataObj.optString("url_param");
                            optionList.add(searchResult2);
                        }
                        Log.d("list_prd_option__size", String.valueOf(optionList.size()));
                    } else {
                        // Any other status leaves the grid empty, though the header fields above
                        // were already applied.
                        optionList.clear();
                    }
                    // A new adapter is created on every parsed response, over the same optionList
                    // instance, with a GridAdapterListener bound to this activity.
                    adapter = new OptionGridAdapter(optionList, getApplicationContext(), new GridAdapterListener(SelectProductOptionGridView.this));
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    try {
                        errorReporter.logError(e, userId, "SelectProductOption.java", "productOptionApi");
                    } catch (UnsupportedEncodingException unsupportedEncoding_3) {
                        unsupportedEncoding_3.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // A network error only dismisses the progress dialog. The card, spinner and grid
                // keep their previous state.
                dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> __hashmap = new HashMap<>();
                // The header value is authToken exactly as built in onCreate.
                __hashmap.put("Authorization", new StringBuilder("").append(authToken).append("").toString());
                return __hashmap;
            }
        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(cacheStringRequest);
        // The retry policy is attached after the request has been added to the queue.
        cacheStringRequest.setRetryPolicy(new TimeoutRetryPolicy());
    }

    /**
     * Shows the progress dialog and GETs the next_step query with the same Authorization header.
     * Unlike loadProductOptions, no custom retry policy is set here.
     */
    public void loadNextStep(String url) {
        showProgressDialog(this);
        CacheStringRequest getNextStep = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object obj) {
                String getNextResponse = (String) obj;
                Log.d("respoffnfce", getNextResponse);
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(getNextResponse);
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                        return;
                    }
                    JSONObject nextStepObj = jsonObject.getJSONObject("data").getJSONObject("next_step");
                    JSONObject responseInfo = nextStepObj.getJSONObject("responseInfo");
                    JSONObject dataObj = nextStepObj.optJSONObject("data");
                    String status = responseInfo.optString("status");
                    String message = responseInfo.optString("message");
                    // Status "200" together with a data object navigates via PageNavigator using
                    // dp_name, url_param and title. Status "300" or "400" shows the server's
                    // message. Any other status, or "200" without data, leaves the user on this
                    // screen with the dialog dismissed.
                    if (status.equals("200") && dataObj != null) {
                        PageNavigator.navigate(dataObj.optString("dp_name"), dataObj.optString("url_param"), SelectProductOptionGridView.this, dataObj.optString("title"), "");
                    } else if (status.equals("300") || status.equals("400")) {
                        showToast(SelectProductOptionGridView.this, message);
                    }
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    try {
                        errorReporter.logError(jSONException, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                    } catch (UnsupportedEncodingException unsupportedEncoding_) {
                        unsupportedEncoding_.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> __hashmap = new HashMap<>();
                __hashmap.put("Authorization", new StringBuilder("").append(authToken).append("").toString());
                return __hashmap;
            }
        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(getNextStep);
    }

    /**
     * Back goes through ActivityNavigator.finishActivity, the same as the header back button,
     * instead of the default handling.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.finishActivity(this);
    }


}
