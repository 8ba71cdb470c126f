/*
 * Shows the option list for one product, whose url and title arrive as intent extras, along with a
 * header of model, SKU, provider name and cover image. On create it reads the user id and token
 * from AppPreferences, sends a cart-view request and, when connected, a product-options GET
 * request. A swipe refresh sends the options request again. The options response handler fills the
 * header views, rebuilds optionList from "optionData" when the reply status is "200", and binds a
 * new ProductOptionAdapter. The touch, search-text and option-selection listeners are built with
 * this activity, so they can use its public fields.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;

import app.adapters3.ProductOptionAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.listeners.CartResponseListener;
import app.listeners.EmptyDismissListener;
import app.listeners.ProductOptionTouchListener;
import app.listeners.SearchTextWatcher2;
import app.listeners.SelectProductOptionCallback;
import app.listeners.SelectProductOptionRequest;
import app.model2.SearchResult;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import couponcode.ui.AppUtils;

import app.theme.BackgroundTinter;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single instance is registered as click listener on the notification bell, question mark,
 * scanner and back views, and onClick dispatches on the clicked view's id.
 */
public class SelectProductOption extends BaseActivity implements View.OnClickListener {

    public LinearLayout backButton, headerTitleLayout, headerLayout, notificationBell;
    public TextView headerTitle, cardBadge, modelNameText, categoriesNameText, productNameText;
    public ImageView scannerIcon, productImage, questionMarkIcon;
    public RecyclerView optionRecyclerView;
    public EditText searchInput;
    /**
     * Filled only by productOptionApi and passed to the adapter; it is cleared at the start of
     * every successful response, so a reply with an "errors" array or an unparsable body leaves it
     * empty.
     */
    public final ArrayList<SearchResult> optionList = new ArrayList<>();
    public final ArrayList<SearchResult> pendingOptions = new ArrayList<>();
    public ProductOptionAdapter optionAdapter;
    public ErrorLogger errorLogger;
    public AppPreferences preferences;
    /**
     * status holds responseInfo.status from the most recent parsed reply and is compared as text
     * with "200".
     */
    public String userId, pincode, addressId, authToken, status, pageTitle;
    /**
     * Replaced in onCreate by the "url" extra, which is null when the intent lacks it; the log
     * call uses String.valueOf so a null prints as text.
     */
    public String productUrl="";
    /**
     * Set to 1 when a reply with status "200" is parsed and not set back to 0 within this class.
     */
    public int optionsLoaded = 0;
    public AlertDialog.Builder dialogBuilder;
    public SwipeRefreshLayout swipeRefresh;
    public List<SearchResult> productOptions;
    public NetworkDialog networkDialog;
    public LinearLayout mainLayout;
    public ShimmerLayout shimmerLayout;
    public LinearLayout optionCard;
    public ImageView searchIcon;
    public final ArrayList<SearchResult> searchResults = new ArrayList<SearchResult>();

   @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__product_option);

        applyStatusBarColor();
        hideKeyboardForFocus(this);

        // Retry only dismisses the dialog once a connection exists, otherwise it shows a toast; it
        // sends no request itself.
        networkDialog = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnected()) {
                    networkDialog.dialog.dismiss();
                } else {
                    showCenteredToast(getApplicationContext(),getString(R.string.Internetcheck));
                }
            }
        });

        preferences = new AppPreferences(getApplicationContext());
        errorLogger = new ErrorLogger(getApplicationContext(),preferences);
        userId = preferences.getId();
        pincode = preferences.getPincode();
        addressId = preferences.getAddressId();
        // Built once here and read by getHeaders on every options request, e.g. a stored token
        // "abc" gives the header value "Bearer abc".
        authToken = "Bearer "+preferences.getToken();
        pincode = preferences.getPincode();
        addressId = preferences.getAddressId();
        productUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");

        Log.d("_urlOnPrd_option", String.valueOf(productUrl));

        dialogBuilder = new AlertDialog.Builder(this);

        optionCard = findViewById(R.id.card__prd_option);
        shimmerLayout = findViewById(R.id.shimmerSelect_prd_option);
        // The shimmer is started but kept hidden along with the option card; the response handler
        // hides the shimmer again and shows the card.
        shimmerLayout.startShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        optionCard.setVisibility(View.GONE);
        shimmerLayout.setShimmerColor(Color.parseColor("#ffffff"));

        backButton = findViewById(R.id.headerbackWhiteImg);
        backButton.setVisibility(View.VISIBLE);
        headerTitle = findViewById(R.id.header_tv);
        headerTitleLayout = findViewById(R.id.LL_header_tv);
        notificationBell = findViewById(R.id.Card_notificationBell);
        mainLayout = findViewById(R.id.select_prd_option_LLMain);
        searchIcon = findViewById(R.id.search_prd_option_icon);
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerTitle.setText(pageTitle);
        headerTitle.setVisibility(View.VISIBLE);
        notificationBell.setVisibility(View.GONE);
        headerTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        cardBadge = findViewById(R.id.Card_badge);

        notificationBell.setOnClickListener(this);


        BackgroundTinter.tint(preferences, mainLayout);
        BackgroundTinter.tint(preferences, headerTitleLayout);
        AppUtils.applyTextColor(preferences, headerTitle);
        // getHeaderTv must return a colour string Color.parseColor accepts, such as "#ffffff"; any
        // other text makes parseColor throw IllegalArgumentException here in onCreate.
        searchIcon.setColorFilter(Color.parseColor(preferences.getHeaderTv()));


        optionRecyclerView = findViewById(R.id.rv_select_prd_option);
        productImage = findViewById(R.id._prd_optionImg);
        modelNameText = findViewById(R.id.model_name_prd_option);
        productNameText = findViewById(R.id.productName_prd_option);
        categoriesNameText = findViewById(R.id.Categories_name_prd_option);
        scannerIcon = findViewById(R.id.scanner_prd_option);
        searchInput = findViewById(R.id._prd_option_search);
        questionMarkIcon = findViewById(R.id.question_mark_prd_option);
        shimmerLayout = findViewById(R.id.shimmerSelect_prd_option);
        headerLayout = findViewById(R.id.LL_Hader);



        questionMarkIcon.setOnClickListener(this);
        scannerIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Both listeners receive this activity so they can work on its recycler view, search box
        // and lists.
        optionRecyclerView.setOnTouchListener(new ProductOptionTouchListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher2(this));
        swipeRefresh = findViewById(R.id.swipReferesh_prd_option);
        // Refresh builds the same options url as onCreate and resends it; the spinner is stopped
        // right after the request is queued, and the response stops it again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkConnected()) {
                    try {
                        // Errors from building the url or queueing the request are logged through
                        // errorLogger; logError can itself throw UnsupportedEncodingException,
                        // which is caught separately and only printed.
                        String url = GraphqlQueryBuilder.buildProductOptionsUrl(userId,productUrl);
                        productOptionApi(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorLogger.logError(e,userId,"SelectProductOption.java","onCreate");
                        } catch (UnsupportedEncodingException err) {
                            err.printStackTrace();
                        }
                    }
                    swipeRefresh.setRefreshing(false);
                } else {
                    networkDialog.showInternetDialog();
                    swipeRefresh.setRefreshing(false);
                    showToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });

        // The cart-view request is handled by CartResponseListener on success and
        // EmptyDismissListener on error, both independent of the options request.
        try {
            String url = GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity","");
            Request request = new SelectProductOptionRequest(this, url, new CartResponseListener(this), new EmptyDismissListener());
            RequestQueueFactory.newRequestQueue(this).add(request);
            request.setRetryPolicy(new RequestRetryPolicy());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e,userId,"HomeFragment.java","oncreateView");
            } catch (UnsupportedEncodingException err) {
                err.printStackTrace();
            }
        }

        // The first options load happens only when connected; without a connection the internet
        // dialog and a toast are shown and no options request is made until a refresh.
        if(isNetworkConnected()) {
            // Clears the provider name so no old text shows before the response sets or hides it.
            productNameText.setText(null);
            try {
                String url = GraphqlQueryBuilder.buildProductOptionsUrl(userId,productUrl);
                productOptionApi(url);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e,userId,"SelectProductOption.java","isInternetAvailable");
                }catch (UnsupportedEncodingException err){
                    err.printStackTrace();
                }
            }
            swipeRefresh.setRefreshing(false);
        }else {
            networkDialog.showInternetDialog();
            swipeRefresh.setRefreshing(false);
            showToast(getApplicationContext(),getString(R.string.Internetcheck));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Card_notificationBell:
                ActivityNavigator.start(this, new Intent(this, CardViewActivity.class));
                break;
            case R.id.question_mark_prd_option:
                      dialogBuilder.setMessage(R.string.dialog_message)
                             .setTitle(R.string.dialog_title);


                    dialogBuilder.setMessage("Do you want to close this application ?") .setCancelable(false)
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            });
                    // The builder is a field, so each click reuses it; the dialog it creates has
                    // one cancel button that only closes it, and setCancelable(false) stops a back
                    // press or outside tap from closing it.
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.setTitle("AlertDialogExample");
                    alertDialog.show();
                break;
            case R.id.headerbackWhiteImg:
                ActivityNavigator.finish(this);
                break;
            // The camera permission is requested with request code 100 only when not yet granted;
            // if it is already granted this click does nothing further here.
            case R.id.scanner_prd_option:
                if (checkSelfPermission(android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 100);
                break;

        }
    }

    public SelectProductOption() {
    }

    /**
     * Back press and the header back button both go through ActivityNavigator.finish.
     */
    @Override
    public final void onBackPressed()
    {
        ActivityNavigator.finish(this);
    }

    /**
     * Shows a progress dialog, then queues an authorised GET; dismiss() runs on both the success
     * and error paths so the dialog closes either way.
     */
    public final void productOptionApi(String url) {
        showProgressDialog(this);
        // method 0 is GET
        Request stringRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("productOptionApi__", response);

                shimmerLayout.setVisibility(View.GONE);
                optionCard.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                // Cleared before parsing so options from an earlier reply never mix with the new
                // ones.
                optionList.clear();
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An "errors" array means the body has no usable data; a toast is shown
                    // and the adapter is told that the list is now empty.
                    JSONArray errJson = jsonObject.optJSONArray("errors");
                    // An "errors" array in the body stops parsing: the existing adapter, if any,
                    // is notified of the now empty list and a toast is shown.
                    if (errJson != null) {
                        if (optionAdapter != null) {
                            optionAdapter.notifyDataSetChanged();
                        }
                        showToast(getApplicationContext(), "Internal server error");
                    } else {

                        // getJSONObject throws JSONException when any of data, product_options,
                        // responseInfo, data or headerData is missing; the catch at the end logs
                        // it, and the adapter is not rebuilt.
                        JSONObject objData = jsonObject.getJSONObject("data");
                        JSONObject ProductOption_obj = objData.getJSONObject("product_options");
                        JSONObject responseInfo_obj = ProductOption_obj.getJSONObject("responseInfo");
                        status = responseInfo_obj.optString("status");
                        String message = responseInfo_obj.optString("message");
                        JSONObject DataObj = ProductOption_obj.getJSONObject("data");
                        String ProductTitle = DataObj.optString("title");
                        JSONObject HeaderObj = DataObj.getJSONObject("headerData");
                        String ModelName = HeaderObj.optString("product_name");
                        String ProductSKU = HeaderObj.optString("model_sku");
                        String ProductCover  = HeaderObj.optString("product_cover");
                        String ServiceProviderName = HeaderObj.optString("service_provider_name");

                        // An empty or missing "title" keeps the title passed in the intent, e.g.
                        // "" falls back to pageTitle.
                        if(!ProductTitle.equals("")){
                            headerTitle.setText(ProductTitle);
                        }else {
                            headerTitle.setText(pageTitle);
                        }
                        // The noitem drawable shows while the cover loads and also when the url is
                        // empty or fails to load.
                        RequestBuilder<Drawable> requestBuilder  = Glide.with(getApplicationContext()).load(ProductCover).placeholder(R.drawable.noitem);
                        requestBuilder.error(R.drawable.noitem).into(productImage);

                        // Only the literal text "null" hides these views, which Android's
                        // optString returns for a JSON null; a missing key returns "" and leaves
                        // the view visible with empty text.
                        if (!ModelName.equals("null")) {
                            modelNameText.setVisibility(View.VISIBLE);
                            modelNameText.setText(ModelName);
                            // The whole header layout's visibility follows the model name only;
                            // SKU and provider name toggle just their own text views.
                            headerLayout.setVisibility(View.VISIBLE);
                        } else {
                            headerLayout.setVisibility(View.GONE);
                            modelNameText.setVisibility(View.GONE);
                        }
                        if (!ProductSKU.equals("null")) {
                            categoriesNameText.setVisibility(View.VISIBLE);
                            categoriesNameText.setText(ProductSKU);
                        } else {
                            categoriesNameText.setVisibility(View.GONE);
                        }
                        if (!ServiceProviderName.equals("null")) {
                            productNameText.setVisibility(View.VISIBLE);
                            productNameText.setText(ServiceProviderName);
                        } else {
                            productNameText.setVisibility(View.GONE);
                        }
                        // Any status other than "200", e.g. "404", leaves the list empty, although
                        // the header views above have already been updated.
                        if (status.equals("200")) {
                            optionsLoaded=1;
                            SearchResult productDetails_up = new SearchResult();
                            JSONArray optionArray = DataObj.getJSONArray("optionData");

                            // getJSONArray throws if "optionData" is absent, sending a status
                            // "200" reply to the catch block with an empty list and no new
                            // adapter.
                            for (int z = 0; z < optionArray.length(); z++) {

                                SearchResult productDetails = new SearchResult();
                                JSONObject objBanner = optionArray.getJSONObject(z);
                                String id = objBanner.optString("id");
                                String name = objBanner.optString("name");
                                String sku = objBanner.optString("sku");
                                String cover = objBanner.optString("cover");
                                String url= objBanner.optString("url_param");
                                // Option data is stored in SearchResult fields named differently
                                // from the JSON keys: id in email, name in image, sku in
                                // thumbnail, cover in badge and url_param in logo; code reading
                                // these objects has to use the same mapping.
                                productDetails.email = id;
                                productDetails.image = name;
                                productDetails.thumbnail = sku;
                                productDetails.badge = cover;
                                productDetails.logo = url ;


                                optionList.add(productDetails);

                            }

                            Log.d("list_prd_option__size", String.valueOf(optionList.size()));

                        } else {
                            optionList.clear();


                        }
                        // A new adapter and selection callback are created on each parsed reply,
                        // so the recycler view always shows the list rebuilt from the latest
                        // response.
                        optionAdapter = new ProductOptionAdapter(optionList, getApplicationContext(), new SelectProductOptionCallback(SelectProductOption.this));
                        optionRecyclerView.setAdapter(optionAdapter);

                        optionAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {

                    try {
                        errorLogger.logError(e,userId,"SelectProductOption.java","productOptionApi");
                    }catch (UnsupportedEncodingException err){
                        err.printStackTrace();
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
                HashMap<String, String> headers = new HashMap<>();

                headers.put("Authorization", "" + authToken);

                return headers;
            }



        };
        // A queue is obtained from RequestQueueFactory for each call; ProductOptionRetryPolicy
        // reports a 50000 ms timeout and rethrows in retry, so a failure goes straight to the
        // error listener without a second attempt.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
        stringRequest.setRetryPolicy(new  ProductOptionRetryPolicy());

    }
}
