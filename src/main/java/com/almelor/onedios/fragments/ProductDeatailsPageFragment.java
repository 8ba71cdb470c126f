/*
 * Shows one product's details screen: images in a ViewPager with tab dots, prices, summary and
 * description, technical-specification and warranty lists, and add-to-cart and buy-now buttons.
 * onCreate reads session values and a model id from the launching intent, then loadProductData
 * sends two Volley requests, one for the model details and one for its technical specification.
 * Both requests get listener objects bound to this activity. The static requestProductDetails and
 * requestRelatedProducts helpers take the activity as a parameter and queue further requests
 * against it.
 */
package com.almelor.onedios.fragments;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.listeners3.NoOpCallback;
import app.listeners3.NoopErrorListener;
import app.listeners3.OpenDetailClickListener;
import app.listeners3.ProductCartAddResponseListener;
import app.listeners3.ProductDetailsActionClickListener;
import app.listeners3.ProductDetailsClickListener;
import app.listeners3.ProductDetailsDismissCallback2;
import app.listeners3.ProductDetailsLoadClickListener;
import app.listeners3.ProductDetailsPageAuthRequest;
import app.listeners3.ProductDetailsPageAuthRequest2;
import app.listeners3.ProductDetailsRequest;
import app.listeners3.ProductDetailsResponseListener;
import app.listeners3.ProductDetailsResponseListener2;
import app.listeners3.ProductInternetCheckCallback;
import app.listeners3.ProductPageHeadersRequest;
import app.listeners3.ViewCartResponseListener;
import app.model2.SearchResult;

import com.android.volley.RequestQueue;
import app.http.RequestQueueFactory;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * An Activity (through BaseActivity), not a Fragment, so onCreate is where loading starts.
 */
public class ProductDeatailsPageFragment extends BaseActivity {
    public ViewPager imagePager;
    public RelativeLayout visibilityLayout;
    public RecyclerView techSpecRecyclerView;
    public LinearLayout backButton;
    public TextView brandNameText, priceText, actualPriceText, discountText, summaryText, descriptionText, addToCartButton, buyNowButton;
    public AppPreferences session;
    public String variantText, authToken;

    public MediaPlayer clickSound;
    public LinearLayout discountLayout;
    /**
     * These lists are final and belong to this activity, so code that fills them must clear them
     * or add to them rather than assign new lists.
     */
    public final ArrayList<SearchResult> specifications = new ArrayList<>(), optionItems = new ArrayList<>(), cartItems = new ArrayList<>(), warrantyItems = new ArrayList<>(), relatedItems = new ArrayList<>();
    public ErrorLogger errorLogger;
    public RecyclerView warrantyRecyclerView;
    /**
     * modelId is the id sent in both model queries; orderId and destinationUrl come from intent
     * extras in onCreate.
     */
    public String modelId, orderId = null, destinationUrl = null, authHeader;
    public RelativeLayout bottomBar;
    public final ArrayList<SearchResult> items = new ArrayList<>();
    /**
     * As assigned in onCreate, userId holds the session's pincode and deviceId8 its address id.
     */
    public String userId, deviceId8, selectedVariant, cachedValue;
    public int loadAttempts = 0;
    public NetworkDialog connectionChecker;

    /**
     * Queues a ProductPageHeadersRequest for url on a new request queue, with a
     * ProductCartAddResponseListener and a ProductInternetCheckCallback bound to fragment.
     */
    public static void requestProductDetails(ProductDeatailsPageFragment fragment, String url) {
        ProductPageHeadersRequest liveSearchRequest = new ProductPageHeadersRequest(fragment, url, new ProductCartAddResponseListener(fragment), new ProductInternetCheckCallback(fragment));
        RequestQueue queue = RequestQueueFactory.newRequestQueue(fragment);
        queue.add(liveSearchRequest);
    }

    /**
     * Queues a ProductDetailsPageAuthRequest for url on a new request queue, with a
     * ViewCartResponseListener bound to fragment and a NoOpCallback.
     */
    public static void requestRelatedProducts(ProductDeatailsPageFragment fragment, String url) {
        ProductDetailsPageAuthRequest liveSearchRequest = new ProductDetailsPageAuthRequest(fragment, url, new ViewCartResponseListener(fragment), new NoOpCallback());


        RequestQueue queue = RequestQueueFactory.newRequestQueue(fragment);
        queue.add(liveSearchRequest);
    }

    /**
     * Sends the model-details and technical-specification requests for modelId and destinationUrl,
     * each on its own new queue. Each request sits in its own try, so a failure while building or
     * queuing the first does not stop the second. Both failures are logged with authToken passed
     * in the user position.
     */
    public void loadProductData() {
        try {
            String url = GraphqlQueryBuilder.buildModelUrl(modelId, "modelDetails", destinationUrl);

            logDebug("modelProductDetailsApi", url);

            // The dialog opens only after buildModelUrl succeeds, so a failure while building the
            // URL leaves no dialog on screen; only this request shows progress.
            showProgressDialog(this);
            ProductDetailsPageAuthRequest2 request = new ProductDetailsPageAuthRequest2(this, url, new ProductDetailsResponseListener(this), new ProductDetailsDismissCallback2(this));
            RequestQueue queue = RequestQueueFactory.newRequestQueue(this);
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, authToken, "ProductDetailsPageFragment.java", "onCreateview");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        try {
            String url2 = GraphqlQueryBuilder.buildModelUrl(modelId, "TechnicalSpecification", destinationUrl);

            logDebug("techniclas", url2);
            // Errors on the specification request go to a NoopErrorListener.
            ProductDetailsRequest request2 = new ProductDetailsRequest(this, url2, new ProductDetailsResponseListener2(this), new NoopErrorListener());
            RequestQueue queue2 = RequestQueueFactory.newRequestQueue(this);
            queue2.add(request2);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, authToken, "ProductDetailsPageFragment.java", "onCreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the layout is inflated into the fullscreen
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_product_deatails_page);

        session = new AppPreferences(this);
        // authToken actually receives the session id, while authHeader carries the Bearer token.
        authToken = session.getId();
        authHeader = "Bearer " + session.getAuthToken();
        errorLogger = new ErrorLogger(this, session);
        userId = session.getPincode();
        deviceId8 = session.getAddressId();
        optionItems.clear();
        relatedItems.clear();
        specifications.clear();
        warrantyItems.clear();
        cartItems.clear();
        errorLogger = new ErrorLogger(this, session);
        new MainActivity();
        MainActivity.currentTab = -1;
        imagePager = findViewById(R.id.viewPagerProductDetails);
        visibilityLayout = findViewById(R.id.visibilty_rR);
        techSpecRecyclerView = findViewById(R.id.techSpeciRecyclerView);
        backButton = findViewById(R.id.backprodetails);
        brandNameText = findViewById(R.id.brandsName);
        priceText = findViewById(R.id.productPrice);
        actualPriceText = findViewById(R.id.actualPrice);
        // ORs the strike-through flag into the existing paint flags, so the other flags are kept.
        actualPriceText.setPaintFlags(actualPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountText = findViewById(R.id.discountOFf);
        summaryText = findViewById(R.id.summary);
        descriptionText = findViewById(R.id.discription);
        addToCartButton = findViewById(R.id.addToCart);
        buyNowButton = findViewById(R.id.buy_nowTv);
        discountLayout = findViewById(R.id.rv_discountPriOff);
        TabLayout tabLayout = findViewById(R.id.tabDots);
        bottomBar = findViewById(R.id.belo);
        warrantyRecyclerView = findViewById(R.id.wrrantyRecyclerview);


        // Add-to-cart takes the header background colour and buy-now takes the button colour from
        // the session.
        BaseActivity.setBottomDownBtnColor(this, addToCartButton, session.getHeaderBg());
        BaseActivity.setBottomDownBtn2Color(this, buyNowButton, session.getButtonColor());

        new ArrayList<>();

        ((TabLayout) findViewById(R.id.tabDots)).setupWithViewPager(imagePager, false);

        buyNowButton.setOnClickListener(new ProductDetailsClickListener(this));
        addToCartButton.setOnClickListener(new ProductDetailsLoadClickListener(this));
        backButton.setOnClickListener(new ProductDetailsActionClickListener(this));
        bottomBar.setOnClickListener(new OpenDetailClickListener(this));
        // Retry action for the no-connection dialog: once online it loads the product data and
        // closes the dialog; otherwise it shows a toast.
        connectionChecker = new NetworkDialog(this, progressDialog, () -> {
            if (isNetworkConnected()) {
                loadProductData();
                connectionChecker.dialog.dismiss();
            } else  showCenteredToast(this, getString(R.string.Internetcheck));
        });


        // destinationUrl starts from the session value and is then overwritten by the intent's
        // "destinationUrl" extra. Bundle.getString returns null for a missing key, so an intent
        // without that extra leaves destinationUrl null. If the intent has no extras at all,
        // getExtras() returns null, the next call throws, orderId is reset to null and the session
        // value stays.
        destinationUrl = session.getDestination();
        logDebug("getProdDestinationPDPF_", destinationUrl);
        try {
            Bundle extra = getIntent().getExtras();
            orderId = extra.getString("order_id");
            destinationUrl = extra.getString("destinationUrl");
            logDebug("destina_tionUrl", destinationUrl);
            logDebug("order_idorder_id", orderId);
            // The order id serves as the model id unless a brand_id extra replaces it below.
            modelId = orderId;

        } catch (Exception e) {
            e.printStackTrace();
            orderId = null;
            try {
                errorLogger.logError(e, authToken, "ProductDetailsPageFragment.java", "onCreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        try {
            Bundle extra = getIntent().getExtras();
            // A brand_id extra takes precedence as the model id. Both branches then load the same
            // way: offline shows the retry dialog and a toast, online calls loadProductData.
            if (extra.getString("brand_id") != null) {
                modelId = extra.getString("brand_id");
                destinationUrl = extra.getString("destinationUrl");
                if (!isNetworkConnected()) {
                    connectionChecker.showInternetDialog();
                    showCenteredToast(this, getString(R.string.Internetcheck));
                } else {
                    loadProductData();
                }
            } else {
                if (!isNetworkConnected()) {
                    connectionChecker.showInternetDialog();
                    showCenteredToast(this, getString(R.string.Internetcheck));
                } else {
                    loadProductData();
                }
            }

        } catch (Exception e) {
            // With no extras, getExtras() returns null and the first call throws, so neither the
            // load nor the offline dialog happens.
            e.printStackTrace();

        }
        clickSound = MediaPlayer.create(this, R.raw.click_sound);
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityNavigator.goBack instead of the default behaviour.
        ActivityNavigator.goBack(this);
    }

}
