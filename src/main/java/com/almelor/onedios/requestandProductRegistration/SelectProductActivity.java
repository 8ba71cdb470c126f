/*
 * Shows product categories for a registration flow, loaded from a GraphQL URL passed in the
 * launching intent. onCreate reads the session credentials and extras, then calls loadProducts
 * when the network is up, before it binds the views. loadProducts sends a SelectProductRequest2
 * wired to CategoriesResponseListener and SelectProductDismissListener. fetchProducts and
 * showCategories are static helpers that take the activity as an argument: one queues a
 * SelectProductRequest for a given URL, and the other installs a list in the horizontal category
 * recycler. Each request goes through a new RequestQueueFactory queue and shows the progress
 * dialog first.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.brand.adapter.BrandImageAdapter;
import app.brand.adapter.BrandsAdapter;
import app.catalog.Product;
import app.catalog.ProductCategory;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.listeners.CategoriesResponseListener;
import app.listeners.ProductCancelListener;
import app.listeners.ProductSearchTouchListener;
import app.listeners.ProductSearchWatcher;
import app.listeners.SelectProductCancelListener;
import app.listeners.SelectProductDismissListener;
import app.listeners.SelectProductRequest;
import app.listeners.SelectProductRequest2;
import app.listeners.SelectProductResponseListener2;
import app.listeners.SelectProductScrollListener;
import app.listeners.SelectProductsLoadedListener;
import app.model2.Attachment;
import navigation.ActivityNavigator;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import util.ArrayListFactory;

import com.almelor.onedios.R;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectProductActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static SelectProductActivity current;
    public AlertDialog.Builder dialogBuilder;
    public ImageView scannerButton, productImage, helpButton;
    public RecyclerView categoryRecycler, brandRecycler;
    public EditText searchEdit;
    public LinearLayout contentLayout;
    public LinearLayout headerLayout, rightBackground, headerBackLayout;
    public ImageView locationIcon;
    public TextView brandNameText;
    public TextView headerText;
    public NetworkDialog noInternetHelper;
    public BrandsAdapter categoryAdapter;
    public BrandImageAdapter productAdapter;
    public GridLayoutManager gridManager;
    public ErrorLogger crashReporter;
    /**
     * Final lists that are cleared rather than replaced; every loadProducts call clears
     * categories, and both lists are cleared at the end of onCreate.
     */
    public final ArrayList<Attachment> categories = new ArrayList<>();
    public final ArrayList<Attachment> brands = new ArrayList<>();
    public AppPreferences session;
    public String userId;
    public String userToken;
    public String deviceId13;
    public String authToken;
    public String registrationType;
    public String productFilter;
    public String brandFilter;
    public String screenTitle;
    public final ArrayList<ProductCategory> items = ArrayListFactory.newList();
    public int pageIndex = 0;

    public String productUrl = "";
    public ArrayList<Product> selectedItems = new ArrayList<>();

    /**
     * Shows the progress dialog and queues a SelectProductRequest for url, wired to
     * SelectProductResponseListener2 and SelectProductCancelListener built around the activity.
     * Each call builds a new request queue from the application context instead of reusing one.
     */
    public static void fetchProducts(SelectProductActivity activity, String url) {
        activity.showProgressDialog(activity);
        SelectProductRequest request = new SelectProductRequest(activity, url,
                new SelectProductResponseListener2(activity),
                new SelectProductCancelListener(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Installs a new BrandsAdapter over list, tagged "SelectProduct", with the shared gridManager.
     * onCreate must already have bound categoryRecycler and created gridManager. Each call also
     * adds another SelectProductScrollListener, so two calls leave two listeners attached.
     */
    public static void showCategories(SelectProductActivity activity, ArrayList list) {
        activity.categoryAdapter = new BrandsAdapter(list, activity, new SelectProductsLoadedListener(activity), "SelectProduct");
        activity.categoryRecycler.setAdapter(activity.categoryAdapter);
        activity.categoryAdapter.notifyDataSetChanged();
        activity.categoryRecycler.setLayoutManager(activity.gridManager);
        activity.categoryRecycler.addOnScrollListener(new SelectProductScrollListener(activity));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_product);
        applyStatusBarColor();
        current = this;
        // One span with orientation 0, which is RecyclerView's horizontal orientation, so
        // showCategories lays the categories out as a single scrolling row. It is created before
        // loadProducts and before any use by showCategories.
        gridManager = new GridLayoutManager(this, 1, 0, false);
        session = new AppPreferences(getApplicationContext());
        crashReporter = new ErrorLogger(getApplicationContext(),session);
        userId = session.getId();
        userToken = session.getPincode();
        deviceId13 = session.getAddressId();
        authToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, because getString is called on the bundle
        // directly.
        productUrl = bundle.getString("url");
        registrationType = bundle.getString("ProductRegistration");
        screenTitle = getIntent().getStringExtra("title");
        Log.d("Product_Registration", registrationType);
        current = this;
        // Unlike the first load, the retry button both reloads and dismisses the dialog, and only
        // while the cached connectivity check passes.
        NetworkDialog.RetryCallback retryCallback = () -> {
            if (isNetworkConnectedCached()) {
                loadProducts();
                noInternetHelper.dialog.dismiss();
            } else {
                BaseActivity.showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        };

        noInternetHelper = new NetworkDialog(SelectProductActivity.this, null, retryCallback);
        // loadProducts runs before the views below are looked up. It only queues the request, and
        // the views are assigned before onCreate returns.
        if (isNetworkConnectedCached()) {
            loadProducts();
        } else {
            noInternetHelper.showInternetDialog();
            BaseActivity.showToast(getApplicationContext(), "No Internet Connection");
        }
        BaseActivity.hideKeyboardForFocus(SelectProductActivity.this);
        dialogBuilder = new AlertDialog.Builder(this);
        scannerButton = findViewById(R.id.scannerProduct);
        categoryRecycler = findViewById(R.id.rv_left_categoryPrd);
        brandRecycler = findViewById(R.id.rv_ritht_brandsPrd);
        //top content
        LinearLayout bg_topLeftCon = findViewById(R.id.bg_selectPrd_topCard_LL);
        //Right_side
        rightBackground = findViewById(R.id.selectPrd_RightBg);
        contentLayout = findViewById(R.id.bg_select_prdLL);
        headerBackLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        locationIcon = findViewById(R.id.img_loc);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setText(screenTitle);
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        //BackGround Color
        BaseActivity.setTopRoundColor(SelectProductActivity.this, rightBackground, "#FFFFFF");
        BackgroundTinter.applyBackground(session, contentLayout);
        BackgroundTinter.applyBackground(session, headerLayout);
        AppUtils.applyTextColor(session, headerText);
        AppHelpers.applyColorFilter(session, locationIcon);
        // Sets the header text white again after AppUtils.applyTextColor, so the final colour is
        // white whatever that call applied.
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        productImage = findViewById(R.id.selectPrd_img);
        helpButton = findViewById(R.id.question_mark);
        TextView catName = findViewById(R.id.Categories_name);
        searchEdit = findViewById(R.id.search_ProductS);
        helpButton.setOnClickListener(this);
        scannerButton.setOnClickListener(this);
        headerBackLayout.setOnClickListener(this);
        brandNameText = findViewById(R.id.selectPrd_brandName);
        searchEdit.addTextChangedListener(new ProductSearchWatcher(SelectProductActivity.this));
        categoryRecycler.setOnTouchListener(new ProductSearchTouchListener(SelectProductActivity.this));

        categories.clear();
        brands.clear();
    }

    /**
     * Builds the categories URL from productUrl and userId, clears categories, shows the progress
     * dialog and queues a SelectProductRequest2 on a new queue. If URL encoding fails, the
     * exception is thrown before the dialog appears, so only the stack trace is printed and
     * nothing is queued.
     */
    public final void loadProducts() {
        String catProductApi;
        try {
            catProductApi = GraphqlQueryBuilder.buildBrandsCategoryProductsUrl(productUrl, userId);
            categories.clear();
            showProgressDialog(SelectProductActivity.this);
            SelectProductRequest2 categoriesRequest = new SelectProductRequest2(SelectProductActivity.this, catProductApi,
                    new CategoriesResponseListener(SelectProductActivity.this),
                    new SelectProductDismissListener(SelectProductActivity.this));
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(categoriesRequest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.navigateBack(SelectProductActivity.this);
                break;
            case R.id.question_mark:
                // The builder field is reused on every click. The later setMessage call replaces
                // the string resource, and the title set on the created dialog replaces the
                // resource title.
                dialogBuilder.setMessage(R.string.dialog_message);
                dialogBuilder.setTitle(R.string.dialog_title);
                dialogBuilder.setMessage("Do you want to close this application ?")
                        .setCancelable(false)
                        .setNegativeButton("cancel", new ProductCancelListener(this));
                AlertDialog alert = dialogBuilder.create();
                alert.setTitle("AlertDialogExample");
                alert.show();
                break;
            case R.id.scannerProduct:
                // Requests the camera permission with code 100 only when it isn't granted; the
                // click takes no other action.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                }
                break;
        }
    }
    @Override
    public final void onBackPressed() {
        ActivityNavigator.navigateBack(SelectProductActivity.this);
    }
}
