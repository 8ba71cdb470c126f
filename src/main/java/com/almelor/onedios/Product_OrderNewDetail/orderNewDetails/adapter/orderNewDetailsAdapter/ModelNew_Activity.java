/*
 * View-detail screen that reads the session and the intent, measures the screen width, and fetches
 * the resources for destinationUrl. OrderDetailsResponseListener handles that reply with this
 * activity, using its spare JSON fields and its four item lists. populateDashboard shows racks in
 * a vertical HomeAdapter list sized by screenWidth. next_step requests go through
 * requestCartUpdate, whose reply goes to NextStepResponseListener. The static helpers give the
 * listeners access to the lists and the tap guard.
 */
package com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.adapter2.AuthorizedRequest;
import app.adapter2.AuthorizedRequest2;
import app.adapter2.DestinationSelectListener;
import app.adapter2.DismissErrorListener;
import app.adapter2.InternetRetryListener;
import app.adapter2.ItemClickListener;
import app.adapter2.NextStepResponseListener;
import app.adapter2.OrderDetailsResponseListener;
import app.adapter2.ProgressDismissListener;
import app.adapter2.RequestRetryPolicy;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home.list.HomeAdapter;
import app.http.RequestQueueFactory;

/**
 * View-detail page (dp_name "view_detail_page"): loads the resources of destinationUrl, shows its
 * racks, and sends rack taps through next_step.
 */
public class ModelNew_Activity extends BaseActivity {
    public AppPreferences userSession;
    public ErrorLogger crashLogger;
    public NetworkDialog loadingHelper;
    /**
     * authorization carries the Bearer prefix; destinationUrl and title come from the intent and
     * are null when the extras are missing.
     */
    public String authorization, userId, pincode, addressId, destinationUrl, pendingUrl, title;
    /**
     * Width in pixels, measured once in onCreate and handed to every HomeAdapter.
     */
    public int screenWidth;
    /** Tap guards: pageIndex for rack entries, clickGuard for order actions. */
    public int pageIndex = 0, clickGuard = 0;
    public RecyclerView dashboardRecycler;
    /**
     * The four lists are final and untyped: listeners change their contents, but the references
     * returned by the getters below stay the same for the activity's life.
     */
    public final ArrayList filterItems = new ArrayList();
    public final ArrayList categoryItems = new ArrayList();
    public final ArrayList brandItems = new ArrayList();
    public final ArrayList colorItems = new ArrayList();
    /** Parts of the response, kept while OrderDetailsResponseListener parses it. */
    public JSONObject spareJsonE, spareJsonF, spareJsonG, spareJsonH, spareJsonI, spareJsonJ, spareJsonK, spareJsonL, spareJsonM, spareJsonN, spareJsonO, spareJsonP, spareJsonQ, spareJsonR, spareJsonS, spareJsonT, spareJsonU, spareJsonV;
    public JSONArray spareArrayA, spareArrayB, spareArrayC, spareArrayD, spareArrayE, spareArrayF, spareArrayG, spareArrayW, spareArrayX, spareArrayY, spareArrayZ;

    public static ArrayList getFilterItems(ModelNew_Activity activity) { return activity.filterItems; }

    public static ArrayList getCategoryItems(ModelNew_Activity activity) { return activity.categoryItems; }

    public static ArrayList getBrandItems(ModelNew_Activity activity) { return activity.brandItems; }

    public static ArrayList getColorItems(ModelNew_Activity activity) { return activity.colorItems; }

    /**
     * Sets pageIndex to 0 so that rack-entry taps are accepted again.
     */
    public static void resetPageIndex(ModelNew_Activity activity) { activity.pageIndex = 0; }

    /** Logs a style dimension in pixels at the screen's density. */
    public static void logDensity(Float value, ModelNew_Activity activity) {
        // px = value × densityDpi / 160 (DENSITY_DEFAULT). For 8f at 480 dpi that is 8 × 480 / 160
        // = 24.0. A null value would throw when it is unboxed.
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        logDebug("dimension_px", String.valueOf(value * densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /** Shows the parsed racks; entry taps go to DestinationSelectListener, rack taps to ItemClickListener. */
    public static void populateDashboard(ModelNew_Activity activity, ArrayList racks) {
        // Each call creates a new layout manager and adapter, replacing whatever the list showed
        // before.
        activity.dashboardRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activity.dashboardRecycler.setAdapter(new HomeAdapter(activity, racks, activity.screenWidth, new DestinationSelectListener(activity), new ItemClickListener(activity)));
    }

    /** Sends url through next_step and opens the page it names. */
    public static void requestCartUpdate(ModelNew_Activity activity, String url) {
        // The progress dialog is up before the request is queued; DismissErrorListener handles
        // errors.
        activity.showProgressDialog(activity);
        AuthorizedRequest2 request = new AuthorizedRequest2(activity, url, new NextStepResponseListener(activity), new DismissErrorListener(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    public void requestNextStep(String url) {
        // Instance form of requestCartUpdate for callers that hold the activity.
        requestCartUpdate(this, url);
    }

    /** Loads the resources of the given page url. */
    public void fetchModelNew(String url) throws UnsupportedEncodingException {
        // pincode and addressId come from the session read in onCreate, so this must not run
        // before onCreate has set them.
        String resourcesUrl = GraphqlQueryBuilder.buildResourcesUrl(userId, url, "", "", pincode, addressId);
        AuthorizedRequest request = new AuthorizedRequest(this, resourcesUrl, new OrderDetailsResponseListener(this), new ProgressDismissListener(this));
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request);
        // The retry policy is attached to the same request object after it has been queued.
        request.setRetryPolicy(new RequestRetryPolicy(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modelnew_activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Measured once here, so a later change in width is not picked up by this field.
        screenWidth = displayMetrics.widthPixels;
        userSession = new AppPreferences(this);
        crashLogger = new ErrorLogger(this, userSession);
        // The session token is read once; a token that changes later is not seen by this activity.
        authorization = "Bearer " + userSession.getAccessToken();
        userId = userSession.getId();
        pincode = userSession.getPincode();
        addressId = userSession.getAddressId();
        // This value goes straight into fetchModelNew below, null included.
        destinationUrl = getIntent().getStringExtra("destinationUrl");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.productCount)).setText(title);
        dashboardRecycler = findViewById(R.id.dashboardMainRecycler);
        LinearLayout backArrowLayout = findViewById(R.id.productBackArrow);
        // The back arrow only finishes this activity; it does not go through a navigator.
        backArrowLayout.setOnClickListener(v -> finish());
        // The retry listener is bound to this activity, so a retry from the dialog returns here.
        loadingHelper = new NetworkDialog(this, null, new InternetRetryListener(this));
        try {
            fetchModelNew(destinationUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
