/*
 * Lists the signed-in user's orders. onCreate loads the session values, takes an optional
 * destinationUrl extra and styles the header and body. When online it builds a sales-order detail
 * URL through GraphqlQueryBuilder and passes it to loadOrders; when offline it opens a retry
 * dialog that runs the same load. loadOrders sends an authorized GET; SalesOrderListener parses
 * the reply into the shared orders list and binds the adapter, and SalesOrderErrorListener handles
 * failures. Both listeners write to this activity's public fields, so onCreate must assign the
 * views before any response arrives.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.listeners2.MyOrderHomeTouchListener;
import app.model2.SearchResult;
import com.android.volley.Request;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;
import com.almelor.onedios.R;
import couponcode.ui.AppUtils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {
    public RecyclerView orderRecycler;
    public LinearLayout backLayout, emptyLayout, headerTextLayout;
    /**
     * pincode and addressId are read from the session in onCreate; userId and authToken feed the
     * request URL and its header.
     */
    public String userId, addressId, pincode, authToken;
    public AppPreferences session;
    public ErrorLogger errorReporter;
    public ImageView backArrow, pendulumImage;
    public TextView headerText;
    public LinearLayout bodyLayout, headerLayout;
    /**
     * Reset to 0 in onResume and never read by this class.
     */
    public int requestCount = 0;
    public Animation pendulumAnimation;
    public ShimmerLayout loadingShimmer;
    /**
     * Starts as an empty string so the URL builder gets a non-null value when the extra is absent.
     */
    public String destinationUrl = "";
    public NetworkDialog networkChecker;

    /**
     * Filled by SalesOrderListener, which only appends to it; this class never clears it.
     */
    public final ArrayList<SearchResult> orders = new ArrayList<>();

    public MyOrderActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.your_order);
        applyStatusBarColor();
        AppPreferences newPrefs = new AppPreferences(getApplicationContext());
        session = newPrefs;
        errorReporter = new ErrorLogger(getApplicationContext(), newPrefs);
        // The token is built once here and reused by getHeaders on every request.
        this.authToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        userId = session.getId();
        logDebug("userid", userId);
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);

        new MainActivity();
        pincode = session.getPincode();
        addressId = session.getAddressId();
        try {
            // Only a non-null extra replaces the empty default.
            if (getIntent().getStringExtra("destinationUrl") != null) {
                destinationUrl = getIntent().getStringExtra("destinationUrl");
                logDebug("destinationUrl_con", destinationUrl);
            }
        } catch (Exception e) {
            // the extra is optional
        }

        // The retry callback starts a load and closes the dialog only when the cached check
        // reports a connection; otherwise it shows a centered toast and keeps the dialog open.
        networkChecker = new NetworkDialog(this, null, () -> {
            if (isNetworkConnectedCached()) {
                try {
                    // Any exception from building the URL or queuing the request is logged under
                    // "InternetDailog" and not rethrown.
                    String url = GraphqlQueryBuilder.buildSalesOrderDetailUrl(userId, "myOrderActivity", "", destinationUrl);
                    loadOrders(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "myOrderActivity.java", "InternetDailog");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
                networkChecker.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(),
                        getString(R.string.Internetcheck));
            }
        });
        emptyLayout = findViewById(R.id.noOrderFound);
        backLayout = findViewById(R.id.headerbackImg);
        backLayout.setVisibility(View.VISIBLE);
        orderRecycler = findViewById(R.id.yourOrder_Rv);
        headerText = findViewById(R.id.header_tv);
        bodyLayout = findViewById(R.id.bgyourOrderLL);
        headerTextLayout = findViewById(R.id.LL_header_tv);
        headerLayout = findViewById(R.id.headerBg_);
        backArrow = findViewById(R.id.backarrowCom);
        pendulumImage = findViewById(R.id.imgpendulamMyPrd);
        headerTextLayout.setVisibility(View.VISIBLE);
        headerText.setText("My Orders ");
        headerText.setVisibility(View.VISIBLE);
        loadingShimmer = findViewById(R.id.shimmer_text);
        loadingShimmer.startShimmerAnimation();

        loadingShimmer.setShimmerColor(Color.parseColor("#ffffff"));
        loadingShimmer.setVisibility(View.GONE);

        BackgroundTinter.applyBackground(session, headerLayout);
        BackgroundTinter.applyBackground(session, bodyLayout);
        AppUtils.applyTextColor(session, headerText);
        backArrow.setColorFilter(Color.parseColor(session.getHeaderTv()));
        applyStatusBarColor();
        // The back area reacts to touch events instead of clicks, through a listener that holds
        // this activity.
        backLayout.setOnTouchListener(new MyOrderHomeTouchListener(this));

        // When offline at start, no request is sent; the retry dialog opens and a toast is shown.
        if (isNetworkConnectedCached()) {
            try {
                String url = GraphqlQueryBuilder.buildSalesOrderDetailUrl(userId, "myOrderActivity", "", destinationUrl);
                loadOrders(url);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "myOrderActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            networkChecker.showInternetDialog();
            BaseActivity.showToast(this,
                    getString(R.string.Internetcheck));
        }
    }

    /**
     * Shows the progress dialog; SalesOrderListener, or a failure, dismisses it.
     */
    public void loadOrders(String url) {
        showProgressDialog(this);

        // Both listeners are separate classes that hold this activity, and each one dismisses the
        // dialog shown above.
        CacheStringRequest salesOrderRequest = new CacheStringRequest(Request.Method.GET, url,
                new SalesOrderListener(this), new SalesOrderErrorListener(this)) {
            // Sends a single Authorization header, taken from authToken.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", params, "Authorization");
                return params;
            }
        };

        // The request is added to a queue from RequestQueueFactory; the listeners run after
        // loadOrders returns.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(salesOrderRequest);


    }


    @Override
    public void onBackPressed() {
        // When MainActivity.resultFlag is 1, going back restarts MainActivity in a fresh task,
        // clearing the old one, before this screen closes.
        session.setClickPosition("Home");
        if (MainActivity.resultFlag == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        ActivityNavigator.goBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground.
        requestCount = 0;
    }
}
