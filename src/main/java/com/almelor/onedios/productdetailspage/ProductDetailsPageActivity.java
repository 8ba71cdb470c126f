/*
 * Shows one product's details screen. onCreate binds views and click handlers, reads the product
 * id and destination from the launching intent, then loads details if the device is online or
 * shows a retry dialog if it is not. loadProductDetails sends two independent requests built by
 * GraphqlQueryBuilder, one for model details and one for the technical specification, and their
 * responses go to listener classes constructed with this activity. Those listeners and the click
 * handlers can reach the public views and item lists, since each is handed this activity. onResume
 * refreshes the cart badge each time the screen resumes, and every request goes onto a newly
 * created queue from RequestQueueFactory.
 */
package com.almelor.onedios.productdetailspage;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import navigation.ActivityNavigator;

import productdetails.AddToBagListener;
import productdetails.AddToBagRequest;
import productdetails.AddToCartClickListener;
import productdetails.ActionClickListener;
import productdetails.InternetCheckErrorListener;
import productdetails.NextStepClickListener;
import productdetails.OpenCartClickListener;
import productdetails.OpenDetailClickListener;
import productdetails.ProductModelListener;
import productdetails.ProductModelRequest;
import productdetails.ProgressDismissListener;
import productdetails.ScrollVisibilityListener;
import productdetails.TechnicalSpecificationListener;
import productdetails.TechnicalSpecificationRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsPageActivity extends BaseActivity {


    public ViewPager viewPager;

    public ImageView productImageView;
    public TextView discountBadgeView;
    public TextView strikePriceView;
    public TextView salePriceView;
    public TextView productNameView;
    public TextView brandNameView;
    public TextView priceView;
    public TextView originalPriceView;
    public TextView discountView;
    public TextView summaryView;
    public TextView descriptionView;
    public TextView addToCartButton;
    public TextView buyNowButton;
    public TextView cartBadge;
    public LinearLayout discountPriceLayout;
    public LinearLayout backLayout;
    public LinearLayout collapseHeaderLayout;

    public LinearLayout notificationBell;

    public NestedScrollView scrollView;
    public RecyclerView techSpecRecyclerView;
    public RecyclerView warrantyRecyclerView;
    public MediaPlayer clickSound;
    public RelativeLayout visibilityLayout;
    public RelativeLayout bottomLayout;
    /**
     * Each list starts empty for a new instance and is cleared again in onCreate before any
     * request is sent.
     */
    public final ArrayList<SearchResult> techSpecItems = new ArrayList<>();
    public final ArrayList<SearchResult> warrantyItems = new ArrayList<>();
    public final ArrayList<SearchResult> similarItems = new ArrayList<>();
    public final ArrayList<SearchResult> offerItems = new ArrayList<>();
    public final ArrayList<SearchResult> reviewItems = new ArrayList<>();

    public AppPreferences session;

    public ErrorLogger errorReporter;

    public NetworkDialog noInternetDialog;

    /**
     * Authorization header value, built once in onCreate from the session and sent by
     * fetchCartCount.
     */
    public String authHeader;
    public String userToken, userId, deviceId10;
    public int counter = 0;


    /**
     * orderId stays null unless it is read from the intent extras. destinationUrl first takes the
     * session value and is then replaced by the intent's value.
     */
    public String extraInfo, pendingDestination, pendingOrder;
    public String orderId = null, destinationUrl = null;


    /**
     * Id sent to both detail requests. It is the order_id extra, overridden by brand_id when that
     * extra is present.
     */
    public String productId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_page);
        this.session = new AppPreferences(this);
        applyStatusBarColor();

        // userToken is passed to every error log call and into the cart-count URL.
        userToken = session.getId();

        authHeader = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        errorReporter = new ErrorLogger(this, session);
        userId = session.getPincode();
        deviceId10 = session.getAddressId();
        warrantyItems.clear();
        reviewItems.clear();
        techSpecItems.clear();
        offerItems.clear();
        similarItems.clear();
        errorReporter = new ErrorLogger(ProductDetailsPageActivity.this, session);
        MainActivity mainActivity = new MainActivity();
        // Resets the static tab index shared through MainActivity to -1 while this screen is being
        // built.
        MainActivity.currentTab = -1;
        viewPager = findViewById(R.id.viewPagerProductDetails);
        visibilityLayout = findViewById(R.id.visibilty_rR);
        collapseHeaderLayout = findViewById(R.id.collapseHeader_);
        productImageView = findViewById(R.id.prddImg_);
        discountBadgeView = findViewById(R.id.discountOFf1);
        strikePriceView = findViewById(R.id.actualPrice1);
        salePriceView = findViewById(R.id.productPrice1);
        productNameView = findViewById(R.id.prddname_);
        scrollView = findViewById(R.id.nested);
        techSpecRecyclerView = findViewById(R.id.techSpeciRecyclerView);
        backLayout = findViewById(R.id.backprodetails);
        brandNameView = findViewById(R.id.brandsName);
        priceView = findViewById(R.id.productPrice);
        originalPriceView = findViewById(R.id.actualPrice);
        // OR-ing in the strike-through flag keeps the view's existing paint flags while drawing
        // the original price crossed out.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountView = findViewById(R.id.discountOFf);
        summaryView = findViewById(R.id.summary);
        descriptionView = findViewById(R.id.discription);
        addToCartButton = findViewById(R.id.addToCart);
        buyNowButton = findViewById(R.id.buy_nowTv);
        discountPriceLayout = findViewById(R.id.rv_discountPriOff);
        TabLayout tabLayout = findViewById(R.id.tabDots);
        bottomLayout = findViewById(R.id.belo);
        warrantyRecyclerView = findViewById(R.id.wrrantyRecyclerview);
        cartBadge = findViewById(R.id.cartItemCount);
        notificationBell = findViewById(R.id.notificationBell);
        setBottomDownBtnColor(ProductDetailsPageActivity.this, addToCartButton, session.getHeaderBg());
        setBottomDownBtn2Color(ProductDetailsPageActivity.this, buyNowButton, session.getButtonColor());
        ArrayList<SearchResult> tabScreens = new ArrayList<>();


        TabLayout tabLayout1 = findViewById(R.id.tabDots);
        // Passing false turns off automatic tab refresh when the pager's adapter changes, so the
        // dots are linked to the pager only once, here.
        tabLayout1.setupWithViewPager(viewPager, false);


        notificationBell.setOnClickListener(new OpenCartClickListener(this));
        buyNowButton.setOnClickListener(new NextStepClickListener(this));
        addToCartButton.setOnClickListener(new AddToCartClickListener(this));

        backLayout.setOnClickListener(new ActionClickListener(this));
        bottomLayout.setOnClickListener(new OpenDetailClickListener(this));


        scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this));


        // Retry callback for the offline dialog. It reloads details and closes the dialog only
        // when the network is back; otherwise it shows a toast and leaves the dialog open.
        noInternetDialog = new NetworkDialog(this, progressDialog, () -> {
            if (isNetworkConnected()) {
                loadProductDetails();
                noInternetDialog.dialog.dismiss();
            } else {
                showCenteredToast(ProductDetailsPageActivity.this, getString(R.string.Internetcheck));
            }
        });


        // The session destination is only a default, because the intent block below overwrites it.
        destinationUrl = session.getDestination();
        logDebug("getProdDestinationPDPF_", destinationUrl);
        // If getExtras returns null, the next line throws and the catch logs the error and sets
        // orderId to null. A missing key does not throw; getString simply returns null.
        try {
            Bundle args = getIntent().getExtras();
            orderId = args.getString("order_id");
            // This replaces the session destination even when the extra is absent, which leaves
            // destinationUrl null in that case.
            destinationUrl = args.getString("destinationUrl");
            logDebug("destina_tionUrl", destinationUrl);
            logDebug("order_idorder_id", orderId);
            productId = orderId;
        } catch (Exception e) {
            e.printStackTrace();
            orderId = null;
            try {

                errorReporter.logError(e, userToken, "ProductDetailsPageFragment.java", "onCreateView");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

        try {
            Bundle args = getIntent().getExtras();
            // brand_id takes precedence over order_id as the product id and reads destinationUrl
            // again. Both branches then run the same online check.
            if (args.getString("brand_id") != null) {
                productId = args.getString("brand_id");
                destinationUrl = args.getString("destinationUrl");
                // When offline, nothing is loaded here. Loading waits until the dialog's retry
                // callback finds a connection.
                if (!isNetworkConnected()) {
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(this, getString(R.string.Internetcheck));
                } else {
                    loadProductDetails();
                }
            } else {

                if (!isNetworkConnected()) {
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(this, getString(R.string.Internetcheck));

                } else {
                    loadProductDetails();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        clickSound = MediaPlayer.create(this, R.raw.click_sound);
    }

    @Override
    public final void onBackPressed() {
        // Back handling is delegated entirely to ActivityNavigator, and the default behaviour is
        // not invoked here.
        ActivityNavigator.navigateBack(this);

    }


    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreate, so userToken and destinationUrl are already set. Each
        // return to this screen asks the server for the count again.
        fetchCartCount(GraphqlQueryBuilder.buildCartViewUrl(userToken, "CardView", destinationUrl));
    }

    //Viewcart api count
    public final void fetchCartCount(String url) {
        // The badge is updated from the viewcart object in the response, and cartItems is cleared
        // first on every response.
        Request request = new CacheStringRequest(Request.Method.GET, url, response -> {
            logDebug("responseApi", response);
            cartItems.clear();
            try {
                JSONObject root = new JSONObject(response);
                JSONArray errors = root.optJSONArray("errors");

                // Any errors array stops processing with a toast and leaves the badge unchanged.
                if (errors != null) {
                    showToast(this, "Internal server error");
                    return;
                }

                // getJSONObject throws JSONException when data or viewcart is missing. The catch
                // below logs it and leaves the badge as it was.
                JSONObject data = root.getJSONObject("data");
                JSONObject viewCart = data.getJSONObject("viewcart");
                // optString returns an empty string for a missing key. A missing total_items
                // therefore never equals "0" and is shown as blank text.
                String totalItems = viewCart.optString("total_items");
                String totalValue = viewCart.optString("total_value");
                String statuss = viewCart.optString("status");
                String message = viewCart.optString("message");

                // Status "200" shows the count even when it is "0". Any other status hides the
                // badge for "0": status "404" with total_items "0" sets GONE and returns, while
                // total_items "3" shows "3".
                if (statuss.equals("200")) {
                    cartBadge.setText(totalItems);
                } else {
                    if (totalItems.equals("0")) {
                        cartBadge.setVisibility(View.GONE);
                        return; // stop here, don't show the count
                    } else {
                        cartBadge.setText(totalItems);

                    }

                }

                // Both paths that did not return end here, so the badge becomes visible again
                // after an earlier GONE.
                cartBadge.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userToken, "HomeFragment.java", "addtoBagViewCart");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }, new EmptyErrorListener()) {
            // Anonymous override that attaches the bearer Authorization header to this GET
            // request.
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> h = new HashMap<>();
                h.put("Authorization", "" + authHeader + "");
                return h;
            }
        };
        RequestQueueFactory.newRequestQueue(this).add(request);
        // This policy reports a 50000 ms timeout and rethrows the error on retry rather than
        // resending.
        request.setRetryPolicy(new LongTimeoutRetryPolicy());
    }

    public final ArrayList<SearchResult> cartItems = new ArrayList<>();

    /**
     * Sends the model-details and technical-specification requests for productId and
     * destinationUrl. Each request is built in its own try block.
     */
    public final void loadProductDetails() {
        try {
            String apiUrl = GraphqlQueryBuilder.buildModelUrl(productId, "modelDetails", destinationUrl);
            logDebug("modelProductDetailsApi", apiUrl);
            // The progress dialog is shown only for the model request, and that request's error
            // path goes to ProgressDismissListener.
            showProgressDialog(this);

            ProductModelRequest request = new ProductModelRequest(
                    this,
                    apiUrl,
                    new ProductModelListener(this),
                    new ProgressDismissListener(this)
            );
            RequestQueueFactory.newRequestQueue(this).add(request);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userToken, "ProductDetailsPageFragment.java", "onCreateview");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

        //TechnicalSegment
        try {
            // Because this sits in a separate try block, an exception while building the model
            // request still lets this specification request go out.
            String apiUrl = GraphqlQueryBuilder.buildModelUrl(productId, "TechnicalSpecification", destinationUrl);
            logDebug("techniclas", apiUrl);

            // Specification failures go to the EmptyErrorListener in the productdetails package,
            // which is a different class from the one in this package.
            TechnicalSpecificationRequest request = new TechnicalSpecificationRequest(
                    this,
                    apiUrl,
                    new TechnicalSpecificationListener(this),
                    new productdetails.EmptyErrorListener()
            );
            RequestQueueFactory.newRequestQueue(this).add(request);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userToken, "ProductDetailsPageFragment.java", "onCreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

    }

    //AddToCart Api
    public static void sendCartRequest(ProductDetailsPageActivity activity, String url) {
        // Static, so callers pass the activity explicitly. Success goes to AddToBagListener and
        // failure to InternetCheckErrorListener, and the request is added to a fresh queue.
        AddToBagRequest request = new AddToBagRequest(activity, url, new AddToBagListener(activity), new InternetCheckErrorListener(activity));
        RequestQueueFactory.newRequestQueue(activity).add(request);
    }


}
