/*
 * Shows one subscriber-info page and sends the amount the user enters as a next step. onCreate
 * reads the session values from AppPreferences and takes destinationUrl from the intent. It wires
 * the header and click listeners, then loads the page data when the network is up, or otherwise
 * opens a retry dialog. A load is also triggered by swipe-refresh, by the dialog's retry, and by
 * onResume after the stored pincode changes. On submit, "amountKey=amount;" is appended to
 * destinationUrl and sent through requestNextStep, and the JSON reply decides the page to navigate
 * to. The public static accessors and helpers hand fields and layout work to code outside the
 * class.
 */
package com.almelor.onedios.paybillservice.SubscriberInfo.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import util.ArrayListFactory;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;

import app.base.BaseActivity;

import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.navigation.AppConfig;
import app.navigation.LocationTracker;
import app.navigation.PageNavigator;

import app.adapter.productcard.HomeBannerAdapter;

import app.subscriber.listeners.BackClickListener;
import app.subscriber.listeners.DestinationCallback;
import app.subscriber.listeners.EmptyCallback;
import app.subscriber.listeners.SearchClickListener;
import app.subscriber.listeners.SubscriberInfoCallback;
import app.subscriber.listeners.SubscriberInfoErrorListener;
import app.subscriber.listeners.SubscriberInfoRequest;
import app.subscriber.listeners.SubscriberInfoResponseListener;

import model.BannerItem;
import app.model.AttachmentItem;
import model.SectionItem;

import style.TitleStyle;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

public class SubscriberInfoPageActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Handed out through getBannerList; the accessor returns this same list, so callers and the
     * activity see the same contents.
     */
    public final ArrayList<BannerItem> bannerList = ArrayListFactory.create();
    public AppPreferences sessionStore;
    public ErrorLogger exceptionLogger;
    public String pendingText;
    public LinearLayout headerTextLayout, rewardHeaderLayout, backHeaderLayout;
    public String pincodeState;
    public String previousState;
    public TextView headerTextView;
    public LinearLayout notificationBellLayout;
    public ImageView backArrowImage;
    public NetworkDialog networkDialog;
    public final ArrayList<SectionItem> selectedOptions = new ArrayList<>();
    /**
     * Emptied on each swipe-refresh before the data is reloaded.
     */
    public final ArrayList<SectionItem> selectedValues = new ArrayList<>();
    public final ArrayList<AttachmentItem> providerList = new ArrayList<>();
    public final ArrayList<TitleStyle> cardList = new ArrayList<>();
    public String accessToken;
    public JSONObject detailObject;
    public JSONObject firstObject;
    public JSONObject billObject;
    public JSONObject invoiceObject;
    public JSONObject summaryObject;
    public JSONObject addressObject;
    public JSONObject planObject;
    public JSONObject accountObject;
    public JSONObject meterObject;
    public JSONObject configObject;
    public JSONObject notificationsObject;
    public JSONObject cardObject;
    public JSONObject receiptObject;
    public JSONObject ledgerObject;
    public JSONObject responseObject;
    public JSONObject transactionsObject;
    public JSONObject statusObject;
    public JSONObject paymentObject;
    public JSONObject offerObject;
    public JSONArray optionsArray;
    public JSONArray plansArray;
    public JSONArray detailArray;
    public JSONArray bankArray;
    public JSONArray itemsArray;
    public JSONArray offersArray;
    public JSONArray notificationsArray;
    public JSONArray cardArray;
    public JSONArray transactionsArray;
    public JSONArray ticketsArray;
    public JSONArray invoicesArray;
    public JSONObject footerObject, infoObject, jsonTitleObject, profileObject, titleItemObject;
    public JSONArray footerTitlesArray, metasArray, rackDetailsArray, rackTitleArray;
    public LinearLayout searchLayout;
    public LinearLayout progressLayout;
    public LinearLayout submitButtonLayout;
    public RecyclerView dashboardRecycler;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView contentScrollView;
    public EditText amountInput;
    public int screenWidth;
    /**
     * destinationUrl is never null after onCreate, because a missing extra becomes "". amountKey
     * is the left side of the pair added on submit.
     */
    public String destinationUrl, userId, amountKey, enteredAmount;

    /**
     * Set back to 0 only through resetRequestCounter.
     */
    public int requestCounter = 0;

    public SubscriberInfoPageActivity() {
        new ArrayList<>();
    }

    /**
     * Margins are applied only when the view's layout params support them; any other params leave
     * the view unchanged. The values are set as given, with no dp-to-pixel conversion, and
     * requestLayout makes them take effect.
     */
    public static void setViewMargins(
            SubscriberInfoPageActivity activity, TextView dpText, int left, int top, int right, int bottom) {
        if (dpText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dpText.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            dpText.requestLayout();
        }

    }

    /**
     * Each call installs a new vertical adapter with the given list, the screen width and both
     * callbacks, replacing any adapter set earlier.
     */
    public static void bindRecycler(SubscriberInfoPageActivity activity, ArrayList<SectionItem> bannerList) {
        activity.dashboardRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        HomeBannerAdapter adapt = new HomeBannerAdapter(activity, bannerList, activity.screenWidth, new DestinationCallback(activity), new EmptyCallback(activity));
        activity.dashboardRecycler.setAdapter(adapt);
    }

    /**
     * Builds the subscriber-info URL from userId and destinationUrl and queues the request with
     * its response and error listeners. The retry policy object is attached to that same request.
     * If URL encoding fails, nothing is sent.
     */
    public final void loadSubscriberData() {
        try {
            String adressurl = GraphqlQueryBuilder.buildSubscriberInfoUrl(this.userId, this.destinationUrl);
            Request refreshRequest = new SubscriberInfoRequest(this, adressurl, new SubscriberInfoResponseListener(this), new SubscriberInfoErrorListener(this));
            RequestQueueFactory.newRequestQueue(this).add(refreshRequest);
            refreshRequest.setRetryPolicy(new SubscriberInfoCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscriber_infopage_activity);

        // Preferences come first because most of the steps below read from them.
        this.sessionStore = new AppPreferences(this);
        new Geocoder(this);
        new MainActivity();
        new LocationTracker(this);
        // previousState holds the pincode at creation; onResume compares it with the stored
        // pincode to decide whether to reload.
        this.previousState = sessionStore.getPincode();
        AppConfig.deviceMode = "0";
        this.exceptionLogger = new ErrorLogger(this, sessionStore);
        // Every next-step request sends this value as its Authorization header.
        this.accessToken = "Bearer " + sessionStore.getAccessToken();
        logDebug("device_token___", sessionStore.getDeviceTokenId());
        sessionStore.getDeviceInfo();
        logDebug("accessTokenHomeqqq", "[redacted]");
        sessionStore.setOrderNo("Order");
        this.userId = sessionStore.getId();
        this.pincodeState = sessionStore.getPincode();
        sessionStore.getAddressId();
        sessionStore.setHome();
        Intent intent = getIntent();

        // A missing extra becomes "" so that later string joins never produce "null".
        if (intent.getStringExtra("destinationUrl") != null) {
            this.destinationUrl = intent.getStringExtra("destinationUrl");
        } else {
            this.destinationUrl = "";
        }

        sessionStore.getPosition();
        logDebug("userIDff_", userId + "---" + destinationUrl);
        String statusBgcolor = sessionStore.getStatusBarColor();
        logDebug("hdeaderColor-----", statusBgcolor);
        // An empty stored color falls back to transparent; any other value must be a string
        // Color.parseColor accepts.
        if (!statusBgcolor.equals("")) {
            getWindow().setStatusBarColor(Color.parseColor(statusBgcolor));
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        this.progressLayout = this.findViewById(R.id.progressing_data);
        this.dashboardRecycler = this.findViewById(R.id.dashboardMainRecycler);
        RecyclerView dashboardSubRecycler = this.findViewById(R.id.dashboardMainRecycler1);
        LinearLayout contentWrapper = this.findViewById(R.id.content_wrapper);
        this.contentScrollView = this.findViewById(R.id.nestedScrollV);
        this.refreshLayout = this.findViewById(R.id.deshbordRefresh);
        RecyclerView providerRecycler = this.findViewById(R.id.selectAdd_providerSc);
        this.amountInput = this.findViewById(R.id.ET_Amount);

        submitButtonLayout = findViewById(R.id.SubmitDocumentsBtn);
        FrameLayout providerPincodeLayout = findViewById(R.id.fmLay_sproviderPincode);
        this.backHeaderLayout = this.findViewById(R.id.headerbackImg);
        this.searchLayout = this.findViewById(R.id.LL_SearchClick);
        this.backArrowImage = this.findViewById(R.id.backarrowCom);
        backHeaderLayout.setVisibility(View.VISIBLE);
        this.submitButtonLayout.setOnClickListener(this);

        refreshLayout.setRefreshing(false);
        headerTextLayout = this.findViewById(R.id.LL_header_tv);
        rewardHeaderLayout = this.findViewById(R.id.headerofreward);
        headerTextLayout.setVisibility(View.VISIBLE);
        headerTextView = this.findViewById(R.id.header_tv);
        this.notificationBellLayout = this.findViewById(R.id.Card_notificationBell);
        this.notificationBellLayout.setVisibility(View.GONE);
        this.notificationBellLayout.setOnClickListener(this);
        TextView bellBadgeCount = this.findViewById(R.id.Card_badge);
        this.backHeaderLayout.setOnClickListener(new BackClickListener(this));
        TextView notificationsBadgeTextView = this.findViewById(R.id.notificationsBadgeTextView);
        this.searchLayout.setOnClickListener(new SearchClickListener(this));

        // Retry uses the uncached network check and closes the dialog only after a reload has
        // started. While offline it just shows the toast and leaves the dialog open.
        networkDialog = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                SubscriberInfoPageActivity host = SubscriberInfoPageActivity.this;
                if (host.isNetworkConnected()) {
                    host.loadSubscriberData();
                    host.networkDialog.dialog.dismiss();
                } else {
                    showCenteredToast(host, host.getString(R.string.Internetcheck));
                }
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        Math.round(this.screenWidth * 0.75);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SubscriberInfoPageActivity host = SubscriberInfoPageActivity.this;
                if (host.isNetworkConnectedCached()) {
                    // A refresh clears selectedValues and hides the progress layout before
                    // reloading. The spinner is stopped afterwards on both paths.
                    host.selectedValues.clear();
                    host.progressLayout.setVisibility(View.GONE);
                    host.loadSubscriberData();
                } else {
                    host.networkDialog.showInternetDialog();
                    showCenteredToast(host, host.getString(R.string.Internetcheck));
                }

                host.refreshLayout.setRefreshing(false);
            }
        });
        // The first load happens only when the cached connectivity check passes; otherwise the
        // retry dialog and a toast appear.
        if (this.isNetworkConnectedCached()) {
            this.loadSubscriberData();
        } else {
            networkDialog.showInternetDialog();
            showCenteredToast(this, getString(R.string.Internetcheck));
        }

        sessionStore.getBg().equals("");

    }

    /**
     * Shows the progress dialog, then sends an authorized GET to url. Both the success and error
     * paths dismiss the dialog first.
     */
    public final void requestNextStep(String url) {
        this.showProgressDialog(this);
        CacheStringRequest reminderRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object result) {
                String response = (String) result;
                SubscriberInfoPageActivity host = SubscriberInfoPageActivity.this;
                host.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dpNext = jsonObject.optJSONArray("errors");
                    // Any "errors" array in the reply gets a generic toast, and the next_step data
                    // is not read.
                    if (dpNext != null) {
                        showToast(host, "Internal server error");
                    } else {
                        JSONObject nextstepJsonOBJECT = jsonObject.getJSONObject("data").getJSONObject("next_step");
                        JSONObject response_info = nextstepJsonOBJECT.getJSONObject("responseInfo");
                        JSONObject data = nextstepJsonOBJECT.optJSONObject("data");
                        String res_status = response_info.optString("status");
                        String res_message = response_info.optString("message");
                        // Status "200" with data navigates using dp_name, url_param and title.
                        // Statuses "300" and "400" toast the server message, and any other status
                        // does nothing.
                        if (res_status.equals("200") && data != null) {
                            String dpName = data.optString("dp_name");
                            String urlparam = data.optString("url_param");
                            String title = data.optString("title");
                            PageNavigator.navigate(dpName, urlparam, host, title, "");
                        } else if (res_status.equals("300") || res_status.equals("400")) {
                            showToast(host, res_message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    try {
                        // Parse failures are reported through exceptionLogger with the user id and
                        // fixed source and method labels.
                        host.exceptionLogger.logError(e, host.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }

                }

            }

        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                SubscriberInfoPageActivity.this.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + accessToken);
                return headers;
            }
        };
        RequestQueueFactory.newRequestQueue(this).add(reminderRequest);
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Card_notificationBell:
                ActivityNavigator.openActivity(this, new Intent(this, CardViewActivity.class));
                break;
            case R.id.SubmitDocumentsBtn:
                // An empty amount field only shows a toast, and nothing is sent.
                if (!amountInput.getText().toString().equals("")) {
                    try {
                        enteredAmount = amountInput.getText().toString();
                        // For example, destinationUrl "a=1;", amountKey "amt" and input "50" give
                        // "a=1;amt=50;". The next-step URL gets pincodeState and null as its last
                        // two arguments.
                        String amountVal = amountKey + "=" + enteredAmount + ";";
                        Log.e("Updateurlwithaddvalue", destinationUrl + amountVal);
                        String url = destinationUrl + amountVal;
                        String adressurl = GraphqlQueryBuilder.buildNextStepUrl(url, userId, pincodeState, null);
                        requestNextStep(adressurl);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        logDebug("onedpisuo__", "onpouse");

    }

    @Override
    public final void onResume() {
        super.onResume();
        logDebug("pincode___check", previousState + "---" + pincodeState + "--" + sessionStore.getPincode());
        String finalPincode = sessionStore.getPincode();
        // Reloads only when the stored pincode differs from previousState and
        // MainActivity.currentTab is -1. previousState is updated before the tab check, so a
        // change seen on any other tab is recorded without a reload.
        if (!previousState.equals(finalPincode)) {
            previousState = sessionStore.getPincode();

            if (MainActivity.currentTab == -1) {
                if (isNetworkConnectedCached()) {
                    loadSubscriberData();
                } else {
                    networkDialog.showInternetDialog();
                    showCenteredToast(this, getString(R.string.Internetcheck));
                }
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public final void onStop() {
        super.onStop();
        logDebug("onedpisuo__", "onStop");
    }

    // Calls the package manager's hidden freeStorage method through reflection.
    @Override
    public final void requestFreeStorage() {
        PackageManager pm = getPackageManager();
        Method[] methods = pm.getClass().getDeclaredMethods();
        // Only the first method named freeStorage is invoked, with 0 and null, because the loop
        // breaks after it. If no such method exists, nothing happens, and invocation errors are
        // ignored.
        for (Method m : methods) {
            if (m.getName().equals("freeStorage")) {
                try {
                    long desiredFreeStorage = 0; // Request for 0 bytes free
                    m.invoke(pm, desiredFreeStorage, null);
                } catch (Exception e) {
                    // method invocation failed
                }
                break;
            }
        }
    }

    /**
     * This accessor and the ones below return the activity's field itself, so a returned view or
     * list is the one the activity uses.
     */
    public static LinearLayout getHeaderTextLayout(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.headerTextLayout;
    }

    public static ArrayList getBannerList(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.bannerList;
    }

    public static AppPreferences getSessionStore(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.sessionStore;

    }

    public static ImageView getBackArrowImage(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.backArrowImage;

    }

    public static LinearLayout getRewardHeaderLayout(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.rewardHeaderLayout;

    }

    public static SwipeRefreshLayout getRefreshLayout(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.refreshLayout;
    }

    public static NestedScrollView getContentScrollView(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.contentScrollView;
    }

    public static ArrayList getProviderList(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.providerList;

    }

    public static ArrayList getCardList(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.cardList;

    }

    public static LinearLayout getProgressLayout(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.progressLayout;

    }

    public static ArrayList getSelectedOptions(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        return subscriberInfoPageActivity.selectedOptions;

    }

    public static void resetRequestCounter(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        subscriberInfoPageActivity.requestCounter = 0;
    }

    /**
     * Scales dp by densityDpi / 160. For example, 10 dp at 480 dpi gives 480 / 160 × 10 = 30 px.
     */
    public static float dpToPx(float dp, SubscriberInfoPageActivity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi / 160.0F * dp;
    }
}
