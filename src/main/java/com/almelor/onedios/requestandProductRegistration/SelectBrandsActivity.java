/*
 * Builds a two-pane brand picker, with a horizontal category strip on the left and one category's
 * brands on the right, both filled from a single authorised GET request. onCreate reads session
 * values and the url and title extras, styles the header, and attaches listeners. It then calls
 * loadBrands if the network is up, or shows a retry dialog whose callback makes the same call.
 * loadBrands shows progressDialog19, queues the request on a reused Volley queue, parses
 * categories and their nested brands into categoryItems, puts the category whose active_param is
 * "1" on the right, and hands the list to setupCategoryAdapter. Lifecycle methods start
 * BackgroundService on resume and stop it on pause, stop and destroy.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.service.BackgroundService;

import app.listeners.BrandSelectListener;
import app.listeners.CategorySelectListener;
import app.listeners.BrandScrollListener;
import app.listeners.BrandCancelListener;
import app.listeners.SelectBrandsBackClickListener;
import app.listeners.SelectBrandsTouchListener;
import app.listeners.SearchTextWatcher;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.model2.Attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.NetworkDialog;
import app.core3.GraphqlQueryBuilder;

import app.theme.BackgroundTinter;

import couponcode.ui.AppUtils;

import app.brand.adapter.BrandsAdapter;
import app.brand.adapter.BrandImageAdapter;

import navigation.ActivityNavigator;

import app.catalog.Product;
import app.catalog.ProductCategory;
import com.android.volley.VolleyError;

/** @noinspection NullableProblems*/
public class SelectBrandsActivity extends BaseActivity implements View.OnClickListener {
    public TextView headerText;
    /**
     * leftBrandsList shows categories through BrandsAdapter; rightBrandsList shows the active
     * category's brands through BrandImageAdapter.
     */
    public RecyclerView leftBrandsList, rightBrandsList;
    /**
     * Holds the most recently created activity; it is set in onCreate and is not cleared in
     * onDestroy.
     */
    @SuppressLint("StaticFieldLeak")
    public static SelectBrandsActivity instance;
    public BrandsAdapter categoryAdapter;
    public BrandImageAdapter brandAdapter;
    public final ArrayList<Attachment> leftBrandItems = new ArrayList<>();
    public final ArrayList<Attachment> rightBrandItems = new ArrayList<>();
    public final ArrayList<ProductCategory> categoryItems = new ArrayList<>();
    /**
     * Not final: loadBrands reassigns it to the active category's parsed brand list, so after a
     * load it is the same object as that category's products.
     */
    public ArrayList<Product> brandItems = new ArrayList<>();
    public ShimmerLayout shimmerLayout6;
    public ImageView scannerButton;
    public ImageView questionMarkButton;
    /**
     * A span count of 1 with horizontal orientation lays the category list out as a single
     * scrolling row.
     */
    public GridLayoutManager gridLayoutManager;
    public EditText searchEditText;
    public ImageView locationImage;
    public int categoryPosition=0;
    /**
     * Index in categoryItems of the category whose active_param is "1", set by loadBrands. If
     * several categories match, the last one wins; if none match, it keeps its previous value.
     */
    public int selectedBrandPosition = 0;
    /**
     * userId goes into the request URL, authHeader is the Authorization value sent by getHeaders,
     * brandsUrl is the url extra given to the query builder, and pageTitle is shown in the header.
     */
    public String userId, userToken, authHeader, brandsUrl, pageTitle;
    public ErrorLogger apiLogger;
    public AppPreferences sessionManager;
    public String userEmail;
    public NetworkDialog loadingDialogHelper;
    /**
     * Created lazily on the first loadBrands call, reused for later loads, and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    public android.app.AlertDialog.Builder alertBuilder;
    public LinearLayout headerBackLayout;
    /**
     * Replaced by every showProgressDialog call; the response and error listeners dismiss
     * whichever instance is current, which is the one shown for the latest load.
     */
    public Dialog progressDialog19;
    public LinearLayout headerLayout;
    public LinearLayout brandBackgroundLayout;  public LinearLayout rightBackgroundLayout;

    @Override
    public void onClick(View v) {
        // Handles the camera and help buttons; the header back layout also registers this
        // activity, but a later registration replaces it.
        switch (v.getId()) {

            case R.id.scannerBrand_select:
                // Requests the camera permission only when it is not yet granted, tagged with
                // request code 100 for the permission result callback; when it is already granted,
                // this click does nothing further here.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                }
                break;


            case R.id.question_mark:
                alertBuilder.setMessage(R.string.dialog_message).setTitle(R.string.dialog_title);
                // This setMessage replaces the resource message set just above, and setTitle on
                // the created dialog replaces the builder's title. Because the builder is reused,
                // each click re-applies the same settings. With cancelable false, back presses and
                // outside touches do not close the dialog, so the BrandCancelListener button is
                // its way out.
                alertBuilder.setMessage("Do you want to close this application ?")
                        .setCancelable(false)
                        .setNegativeButton("cancel",
                                new BrandCancelListener(this));
                android.app.AlertDialog alert = alertBuilder.create();
                alert.setTitle("AlertDialogExample");
                alert.show();

                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brands);
        applyStatusBarColor();
        instance = this;
        // Span 1 with HORIZONTAL orientation gives a single row; setupCategoryAdapter attaches
        // this manager to the left list.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.HORIZONTAL, false);
        sessionManager = new AppPreferences(getApplicationContext());
        apiLogger = new ErrorLogger(getApplicationContext(), sessionManager);
        userId = sessionManager.getId();
        userToken = sessionManager.getPincode();
        userEmail = sessionManager.getAddressId();
        StringBuilder builder = new StringBuilder("Bearer ");
        // authHeader is built from the session and a builder already holding "Bearer "; getHeaders
        // sends it unchanged as the Authorization value.
        authHeader = AuthHeaders.withAccessToken(sessionManager, builder);
        Intent intent = getIntent();
        // The url extra is later combined with userId by GraphqlQueryBuilder to form the request
        // URL; it is null if the extra is absent.
        brandsUrl = intent.getStringExtra("url");
        logDebug("urrl",brandsUrl);
        String ProductRegistration = intent.getStringExtra("ProductRegistration");
        pageTitle = intent.getStringExtra("title");
        // Only logs the destinationUrl extra; the empty catch keeps any failure here from stopping
        // onCreate.
        try {
            if (getIntent().getStringExtra("destinationUrl") != null) {
                Log.d("destinationUrl", getIntent().getStringExtra("destinationUrl"));
            }
        }
        catch (Exception ignored) {
        }

        // Both attachment lists are emptied before any load begins.
        leftBrandItems.clear();
        rightBrandItems.clear();
        // Retry callback for the no-network dialog. When the cached connectivity check passes, it
        // starts the same brands load as onCreate and dismisses the dialog; otherwise it only
        // shows the internet toast and leaves the dialog open.
        NetworkDialog.RetryCallback retryCallback = new  NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnectedCached()) {

                    try {
                        loadBrands(GraphqlQueryBuilder.buildCategoryWithBrandsCoverUrl(brandsUrl, userId));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    loadingDialogHelper.dialog.dismiss();
                } else {
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }

            }
        };

        // progressDialog19 is still null at this point; the loading dialog itself is created later
        // by showProgressDialog.
        loadingDialogHelper = new NetworkDialog(this, progressDialog19, retryCallback);

        hideKeyboard2(this);
        Intent i = getIntent();
        ProductRegistration = i.getStringExtra("ProductRegistration");

        alertBuilder = new android.app.AlertDialog.Builder(this);

        leftBrandsList = findViewById(R.id.rv_left_brands_select);
        rightBrandsList = findViewById(R.id.rv_ritht_brands_select);
        rightBackgroundLayout=findViewById(R.id.selectBrand_Right_BgLL);
        headerBackLayout = findViewById(R.id.headerbackWhiteImg);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        locationImage = findViewById(R.id.img_loc);
        brandBackgroundLayout = findViewById(R.id.bg_selectbrand_LL);
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setText(pageTitle);
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        // Gives the right pane a white background with rounded top corners.
        setTopRoundColor(this,rightBackgroundLayout, "#FFFFFF");

        BackgroundTinter.applyTint(sessionManager, brandBackgroundLayout);
        BackgroundTinter.applyTint(sessionManager, headerLayout);
        AppUtils.applyTextColor(sessionManager, headerText);
        // Color.parseColor throws IllegalArgumentException when the stored header colour is not a
        // valid colour string such as #RRGGBB, which would abort onCreate.
        locationImage.setColorFilter(Color.parseColor(sessionManager.getHeaderTv()));
        scannerButton = findViewById(R.id.scannerBrand_select);
        questionMarkButton = findViewById(R.id.question_mark);
        searchEditText = findViewById(R.id.search_brands);


        questionMarkButton.setOnClickListener(this);
        scannerButton.setOnClickListener(this);
        headerBackLayout.setOnClickListener(this);


        // A view keeps only one click listener, so this replaces the registration just above and
        // back clicks reach SelectBrandsBackClickListener rather than onClick.
        headerBackLayout.setOnClickListener(new SelectBrandsBackClickListener(this));
        rightBrandsList.setOnTouchListener(new SelectBrandsTouchListener(this));
        // Search text changes go to SearchTextWatcher, which receives this activity.
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));


        instance = this;


        // Startup load: with a connection, the brands request goes out now; without one, the
        // internet dialog is shown and its retry callback performs the same load.
        if (isNetworkConnectedCached()) {
            try {
                loadBrands(GraphqlQueryBuilder.buildCategoryWithBrandsCoverUrl(brandsUrl, userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadingDialogHelper.showInternetDialog();
            showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
        }




    }


    /**
     * Builds a new category adapter over the given list, with a CategorySelectListener that
     * receives the same list, then attaches the shared horizontal layout manager. loadBrands
     * passes its categoryItems field, so the adapter and the field share one list object.
     */
    public void setupCategoryAdapter(ArrayList<ProductCategory> categoryItems) {
        categoryAdapter = new BrandsAdapter(categoryItems, this,
                new CategorySelectListener(this,
                        categoryItems), "category");
        leftBrandsList.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        leftBrandsList.setLayoutManager(gridLayoutManager);

        leftBrandsList.addOnScrollListener(new BrandScrollListener(this));


    }



    /**
     * Shows the progress dialog, wraps the given URL in an authorised GET CacheStringRequest, and
     * queues it; the lists change only inside the response listener.
     */
    public final void loadBrands(String brandsUrl) {
        // Must come before the request is queued, because both listeners call dismiss on
        // progressDialog19 and need it to exist.
        showProgressDialog(this);

        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, brandsUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("respoffnfce",response);
                        // The lists are emptied before parsing, so a repeated load replaces rather
                        // than appends. brandItems may still be the previous active category's
                        // brand list, so this clear empties that list object as well.
                        rightBrandItems.clear();
                        categoryItems.clear();
                        brandItems.clear();
                        // The dialog closes before parsing begins, so it also closes when parsing
                        // fails.
                        progressDialog19.dismiss();
                        try {
                            JSONObject jsonRoot = new JSONObject(response);
                            // A non-null top-level errors array produces only a generic toast, and
                            // the lists stay empty.
                            if (jsonRoot.optJSONArray("errors") != null) {
                                showToast(getApplicationContext(), "Internal server error");
                            } else {
                                // Expected shape: data.category_with_brands holds responseInfo,
                                // with status and message, and a data array of categories, each
                                // carrying its own allbrands array.
                                JSONObject categoryWithBrandsJson = jsonRoot.getJSONObject("data").getJSONObject("category_with_brands");
                                JSONObject responseInfoJson = categoryWithBrandsJson.getJSONObject("responseInfo");
                                String status = responseInfoJson.optString("status");
                                String message = responseInfoJson.optString("message");
                                JSONArray leftBrandsArray = categoryWithBrandsJson.optJSONArray("data");
                                // status is compared as the string "200"; any other value,
                                // including the empty string optString returns when it is missing,
                                // shows the server message instead.
                                if (status.equals("200")) {
                                    try {
                                        // If the data array or a category's allbrands array is
                                        // missing, optJSONArray returns null and the length call
                                        // throws; the catch below absorbs this, and
                                        // setupCategoryAdapter is not reached for that response.
                                        for (int i = 0; i < leftBrandsArray.length(); i++) {
                                            JSONObject categoryJson = leftBrandsArray.optJSONObject(i);
                                            ProductCategory category = new ProductCategory();
                                            category.id = categoryJson.optString("id");
                                            category.name = categoryJson.optString("name");
                                            category.urlParam = categoryJson.optString("url_param");
                                            category.cover = categoryJson.optString("cover");
                                                    categoryJson.optString("url_param");
                                            category.activeParam = categoryJson.optString("active_param");
                                            String categoryIdd = categoryJson.optString("active_param");
                                            JSONArray allBrandsArray = categoryJson.optJSONArray("allbrands");
                                            ArrayList<Product> brandList = new ArrayList<>();
                                            for (int j = 0; j < allBrandsArray.length(); j++) {
                                                JSONObject brandJson = allBrandsArray.optJSONObject(j);
                                                Product brand = new Product();
                                                brand.id = brandJson.optString("id");
                                                brand.name = brandJson.optString("name");
                                                brand.urlParam = brandJson.optString("url_param");
                                                brand.activeParam = brandJson.optString("active_param");
                                                brand.cover = brandJson.optString("cover");
                                                brandList.add(brand);
                                            }

                                            // The category whose active_param is "1" supplies the
                                            // right pane: its index goes to selectedBrandPosition,
                                            // and a new BrandImageAdapter is attached over its
                                            // brands. Example: with active_param values "0", "1",
                                            // "0", the right pane shows the brands of index 1.
                                            // When no category matches, the right pane keeps its
                                            // previous adapter.
                                            if (categoryIdd.equals("1")) {
                                                        selectedBrandPosition = i;
                                                        brandAdapter = new BrandImageAdapter(brandList, SelectBrandsActivity.this, new BrandSelectListener(SelectBrandsActivity.this), "selectBrand");
                                                        rightBrandsList.setAdapter(brandAdapter);
                                                        // brandItems and category.products now refer to the
                                                        // same list object.
                                                        brandItems = brandList;


                                            }
                                            // Every category keeps its own parsed brand list,
                                            // whether or not it is the active one.
                                            category.products = brandList;
                                            categoryItems.add(category);
                                        }
                                        Log.d("listImg2___", String.valueOf(categoryItems.size()));
                                        // Runs once per successful parse, after all categories
                                        // have been collected.
                                        setupCategoryAdapter(categoryItems);
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                    }
                                }
                                else
                                    showToast(SelectBrandsActivity.this, message);
                            }
                        } catch (JSONException e) {
                            // JSON parse failures are printed and sent to the error logger under
                            // the label rightmoreBrandsApi.
                            e.printStackTrace();
                            try {
                                apiLogger.logError(e, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error only the progress dialog is closed; the lists keep
                        // their previous contents because onResponse never ran.
                        progressDialog19.dismiss();
                    }
                }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Concatenating with an empty string turns a null authHeader into the text "null"
                // instead of a null map value.
                String auth = authHeader + "";
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // One request queue is built on the first load and reused for later loads.
        if (requestQueue == null) {
            // Built once and kept in the field, so later loads reuse the same queue.
            requestQueue = RequestQueueFactory.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }





    /**
     * Builds and shows a new untitled, non-cancellable progress dialog with a transparent
     * background, wrap-content size and a white shimmer animation; each call replaces the previous
     * progressDialog19 reference.
     */
    @Override
    public final void showProgressDialog  (Context context) {
        progressDialog19 = new  Dialog(context);
        progressDialog19.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog19.setCanceledOnTouchOutside(false);
        progressDialog19.setCancelable(false);
        progressDialog19.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog19.setContentView(R.layout.progress_bar_custom);
        progressDialog19.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog19.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

        shimmerLayout6 = progressDialog19.findViewById(R.id.shimmer_view_container);
        shimmerLayout6.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout6.startShimmerAnimation();

        progressDialog19.show();
    }





    @Override
    public final void onBackPressed() { ActivityNavigator.navigateBack(this); }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so pending requests are not processed
            // after the activity is destroyed.
            requestQueue.stop();
        }
        try {
            // stopService on a service that is not running just returns false, so the repeated
            // stops in onPause, onStop and onDestroy have no further effect.
            stopService(new Intent(getApplicationContext(), BackgroundService.class));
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

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // BackgroundService runs only while this screen is in the foreground: it is started
            // here and stopped again in onPause.
            startService(new Intent(getApplicationContext(), BackgroundService.class));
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
}
