/*
 * Shows a profile screen that first settles a location and then loads its content over the
 * network. onCreate resolves a pincode and address, either from preferences through applyLocation
 * or by reverse-geocoding the newest last-known fix from getBestLocation. It then reads session
 * values, wires the views and calls loadData when the network is available. loadData queues two
 * Volley requests whose listener objects are bound to this activity, and the static accessors
 * expose its views, lists and preferences to code outside the class. Swipe-refresh, the network
 * dialog's retry and onResume (when the stored pincode changed) run loadData again.
 */
package com.almelor.onedios.brands.activity;

import app.home.list.HomeAdapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.ReverseGeocoder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Request;

import app.navigation.AppConfig;
import app.navigation.LocationTracker;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.model.AttachmentItem;
import model.HeaderData;
import model.RackItem;

import navigation.ActivityNavigator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.brand.callbacks.AuthorizedRequest;
import app.brand.callbacks.BackClickListener2;
import app.brand.callbacks.BrandsResponseHandler;
import app.brand.callbacks.DismissErrorHandler;
import app.brand.callbacks.EmptyFinishListener;
import app.brand.callbacks.LogoutClickListener;
import app.brand.callbacks.MyProfileHeadersRequest;
import app.brand.callbacks.MyProfileRequest;
import app.brand.callbacks.MyProfileResponseListener;
import app.brand.callbacks.MyProfileRetryPolicy;
import app.brand.callbacks.ProfileCompleteListener;
import app.brand.callbacks.ProfileDataCallback;
import app.brand.callbacks.ProfileItemClickListener;
import app.brand.callbacks.ProfileResponseListener;

import app.model2.SearchResult;

import style.TitleStyle;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

public class MyProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This field is static, so each new onCreate overwrites the view stored by any earlier
     * instance of the activity.
     */
    public static FrameLayout sproviderGradientLayout;
    public static FrameLayout sproviderLayout;
    public RecyclerView recyclerView;
    public LinearLayout locationLayout;
    public LinearLayout submitDocumentsLayout;
    public LinearLayout headerTvLayout;
    public LinearLayout notificationBellLayout;
    public LinearLayout rewardHeaderLayout;
    public AppPreferences sessionManager;
    public LocationTracker locationTracker;
    public ErrorLogger errorLogger;
    /**
     * Read from preferences in onCreate and passed to both URL builders in loadData and to the
     * error logger.
     */
    public String userId;
    public ReverseGeocoder geoHelper;
    public String areaName;
    public RelativeLayout pincodeLayout;
    public RelativeLayout useCurrentLocationLayout;
    public String addressId;
    /**
     * Display width in pixels, set in onCreate, and handed to HomeAdapter by setupRecyclerView, so
     * that must run after onCreate.
     */
    public int screenWidth;
    public LocationManager locationManager;
    public String cityName;
    public LinearLayout headerBackLayout;
    public String deviceInfo = "";
    public LinearLayout searchLayout;
    /**
     * Taken from the launching intent's "destinationUrl" extra, or "" when the extra is absent, so
     * loadData always gets a non-null string.
     */
    public String destinationUrl;
    public ImageView backArrowView;
    public String deviceToken = "";
    public NestedScrollView nestedScrollView;
    public SwipeRefreshLayout refreshLayout;
    public TextView currentLocationText;
    public TextView cardBadgeText;
    public TextView headerText;
    /**
     * Written by applyLocation and the geocoding branches, then overwritten from preferences in
     * onCreate, so the stored value is the one loadData sends.
     */
    public String pincode;
    public String unusedString;
    public NetworkDialog networkDialog;
    public LinearLayout progressLayout;

    public JSONArray jsonImage;
    public JSONArray metaArray;
    public JSONArray arrayTemp;
    public JSONArray rackTitle1Array;

    public final ArrayList<HeaderData> bannerItems = new ArrayList<>();
    public final ArrayList<RackItem> categoryItems = new ArrayList<>();
    public final ArrayList<AttachmentItem> offerItems = new ArrayList<>();
    public final ArrayList<TitleStyle> serviceItems = new ArrayList<>();
    public final ArrayList<SearchResult> cartItems = new ArrayList<>();

    /**
     * Pincode last applied to the screen; onResume compares it with the stored pincode to decide
     * whether to reload.
     */
    public String savedPincode;
    public String accessToken;
    /**
     * Within this class only resetCounter writes it, setting it back to 0.
     */
    public int requestCount = 0;
    public int clickCount = 0;
    public String destinationType, destinationPage, selectedName;

    public JSONObject rootJson;
    public JSONObject resourcesJson;
    public JSONObject responseInfoJson;
    public JSONObject dataObject;
    public JSONObject titleObject;
    public JSONObject metaObject;
    public JSONObject metaItem;
    public JSONObject rackJson;
    public JSONObject rackTitleJson;
    public JSONObject titleinsideobject;
    public JSONObject footerJson;
    public JSONObject footerinsideobject;
    public JSONObject metaFirstObject;
    public JSONObject metaEntry;
    public JSONObject rackDetailJson;
    public JSONObject rackDetailTitleJson;
    public JSONObject sTitleInsideobject;
    public JSONObject metaRackItem;
    public JSONObject attachmentJson;

    public JSONArray footerTitleArray;
    public JSONArray rackMetasArray;
    public JSONArray valueArray;
    public JSONArray rackDetailarray;
    public JSONArray sTitleArray;
    public JSONArray dataArray;
    public JSONArray dataArrayTemp;

    /**
     * Shows the progress dialog before queuing, then adds an AuthorizedRequest whose success and
     * error handlers are both bound to this activity; each call builds a new request queue.
     */
    public static void sendRequest(MyProfileActivity activity, String url) {
        activity.showProgressDialog(activity);
        AuthorizedRequest request = new AuthorizedRequest(activity, url, new BrandsResponseHandler(activity), new DismissErrorHandler(activity));
        RequestQueueFactory.newRequestQueue(activity).add(request);
    }

    /**
     * The margins are applied only when the view's layout params are margin params, otherwise
     * nothing changes; requestLayout is needed for the new margins to show. The getClass call
     * throws if activity is null.
     */
    public static void setViewMargins(MyProfileActivity activity, TextView view, int left, int top, int right, int bottom) {
        activity.getClass();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Installs a vertical, non-reversed list with a HomeAdapter built from the given list,
     * screenWidth and two activity-bound callbacks.
     */
    public static void setupRecyclerView(MyProfileActivity activity, ArrayList list) {
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        HomeAdapter adapter = new HomeAdapter(activity, list, activity.screenWidth, new ProfileDataCallback(activity), new ProfileItemClickListener(activity));
        activity.recyclerView.setAdapter(adapter);
    }

    /**
     * The two requests sit in separate try blocks, so a failure while building the first URL does
     * not stop the cart request from being queued.
     */
    public final void loadData() {
        try {
            Log.e("destinationUrl", destinationUrl);
            // The URL combines userId, destinationUrl, deviceToken, deviceInfo, pincode and
            // addressId, all set in onCreate before the first call.
            String url = GraphqlQueryBuilder.buildResourcesUrl(userId, destinationUrl, deviceToken, deviceInfo, pincode, addressId);
            Request request = new MyProfileHeadersRequest(this, url, new ProfileResponseListener(this), new ProfileCompleteListener(this));
            RequestQueueFactory.newRequestQueue(this).add(request);
            request.setRetryPolicy(new MyProfileRetryPolicy(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Builds the cart view URL for the "MainActivity" page with an empty third argument;
            // any exception here is caught below.
            String url = GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", "");
            Request request = new MyProfileRequest(this, url, new MyProfileResponseListener(this), new EmptyFinishListener());
            RequestQueueFactory.newRequestQueue(this).add(request);
            request.setRetryPolicy(new app.myproducts.handlers.LongTimeoutRetryPolicy());
        } catch (Exception e) {
            e.printStackTrace();
            // The logger call can itself throw UnsupportedEncodingException, hence the nested
            // catch; the error is filed under the "HomeFragment.java"/"oncreateView" labels.
            try {
                errorLogger.logError(e, userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * A non-null argument is treated as the stored pincode: it becomes pincode and the saved
     * address text is shown. With null, the tracker's coordinates are reverse-geocoded instead,
     * and the result is shown and saved.
     */
    public final void applyLocation(String address) {
        if (address != null) {
            pincode = address;
            BaseActivity.logDebug("addrestggss_", sessionManager.getAddress());
            currentLocationText.setText(sessionManager.getAddress());
        } else {
            geoHelper = new ReverseGeocoder(this);
            // The static fields of ReverseGeocoder are read only after resolve is called on this
            // instance, so the call must stay first.
            geoHelper.resolve(locationTracker.getLatitude(), locationTracker.getLongitude());
            // The getClass calls only throw if geoHelper is null; the values come from static
            // fields, so they hold whatever the latest resolve call on any instance left there.
            geoHelper.getClass();
            areaName = ReverseGeocoder.locality;
            geoHelper.getClass();
            cityName = ReverseGeocoder.subLocality;
            geoHelper.getClass();
            pincode = ReverseGeocoder.postalCode;
            geoHelper.getClass();
            geoHelper.getClass();
            String countryValue = ReverseGeocoder.addressLine;
            BaseActivity.logDebug("valuevalue123", areaName + "-----" + countryValue);
            // Example: a subLocality of "Riverside" and a postal code of "560001" give
            // "Riverside-560001", which is shown here and saved below as the address, with
            // "560001" saved as the pincode.
            currentLocationText.setText(cityName + "-" + pincode);
            sessionManager.setPincode(pincode);
            String location = cityName + "-" + pincode;
            sessionManager.setAddress(location);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The order below matters: location is settled first, then the session values that
        // loadData needs are read, views are bound, and only then does the first load start.
        super.onCreate(bundle);
        setContentView(com.almelor.onedios.R.layout.myprofile_activity);
        sessionManager = new AppPreferences(this);
        new Geocoder(this);
        new MainActivity();
        locationTracker = new LocationTracker(this);
        currentLocationText = (TextView) findViewById(com.almelor.onedios.R.id.currentLocTv);
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted. Both branches request
        // the fine-location permission with code 121, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 121);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 121);
            }
        } else {
            // With permission already held, the newest last-known fix is geocoded, but only while
            // the location text is still empty. getBestLocation returns null when there is no fix,
            // and the resulting NullPointerException is caught below, leaving the text empty.
            try {
                locationManager = (LocationManager) getSystemService("location");
                double latitude = getBestLocation().getLatitude();
                double longitude = getBestLocation().getLongitude();
                if (currentLocationText.getText().toString().equals("")) {
                    geoHelper = new ReverseGeocoder(this);
                    geoHelper.resolve(latitude, longitude);
                    geoHelper.getClass();
                    areaName = ReverseGeocoder.locality;
                    geoHelper.getClass();
                    cityName = ReverseGeocoder.subLocality;
                    geoHelper.getClass();
                    pincode = ReverseGeocoder.postalCode;
                    geoHelper.getClass();
                    String countryValue = ReverseGeocoder.addressLine;
                    BaseActivity.logDebug("valuevalue123", areaName + "-----" + countryValue);
                    currentLocationText.setText(cityName + "-" + pincode);
                    sessionManager.setPincode(pincode);
                    String location = cityName + "-" + pincode;
                    sessionManager.setAddress(location);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        // Stores the preferences pincode as savedPincode for onResume's comparison; if that stored
        // pincode is null, applyLocation falls back to geocoding the tracker's position.
        applyLocation(savedPincode = sessionManager.getPincode());
        AppConfig.status = "0";
        errorLogger = new ErrorLogger(this, sessionManager);
        // The builder starts with the "Bearer " prefix before it is handed to AuthHeaders.withAccessToken together with
        // the preferences.
        accessToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        BaseActivity.logDebug("device_token___", deviceToken = sessionManager.getDeviceTokenId());
        deviceInfo = sessionManager.getDeviceInfo();
        BaseActivity.logDebug("accessTokenHomeqqq", accessToken);
        sessionManager.setOrderNo("Order");
        userId = sessionManager.getId();
        // Re-reading the pincode from preferences here means the stored value wins, even if the
        // calls above changed the field.
        pincode = sessionManager.getPincode();
        addressId = sessionManager.getAddressId();
        sessionManager.setHome();
        Intent intent = getIntent();
        if (intent.getStringExtra("destinationUrl") != null) {
            destinationUrl = intent.getStringExtra("destinationUrl");
        } else {
            destinationUrl = "";
        }
        sessionManager.getPosition();
        BaseActivity.logDebug("userIDff_", userId + "---" + destinationUrl);
        String statusBarColor = sessionManager.getStatusBarColor();
        BaseActivity.logDebug("hdeaderColor-----", statusBarColor);
        // A non-empty stored color must be a string Color.parseColor accepts, or it throws; an
        // empty one gives color 0, which is fully transparent.
        if (!statusBarColor.equals("")) {
            getWindow().setStatusBarColor(Color.parseColor(statusBarColor));
        } else {
            getWindow().setStatusBarColor(0);
        }
        progressLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.progressing_data);
        recyclerView = (RecyclerView) findViewById(com.almelor.onedios.R.id.dashboardMainRecycler);
        LinearLayout contentWrapper = (LinearLayout) findViewById(com.almelor.onedios.R.id.content_wrapper);
        nestedScrollView = (NestedScrollView) findViewById(com.almelor.onedios.R.id.nestedScrollV);
        refreshLayout = (SwipeRefreshLayout) findViewById(com.almelor.onedios.R.id.deshbordRefresh);
        sproviderLayout = (FrameLayout) findViewById(com.almelor.onedios.R.id.fmLay_sprovider);
        (sproviderGradientLayout = (FrameLayout) findViewById(com.almelor.onedios.R.id.fmLay_sprovider_gradient)).setVisibility(View.GONE);
        locationLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.locationDeshboard_DBF);
        RecyclerView providerRecycler = (RecyclerView) findViewById(com.almelor.onedios.R.id.selectAdd_providerSc);
        RelativeLayout addRecyclerLayout = (RelativeLayout) findViewById(com.almelor.onedios.R.id.rv_add_RL);
        EditText pincodeEditText = (EditText) findViewById(com.almelor.onedios.R.id.pincodeAddAddresses);
        pincodeLayout = (RelativeLayout) findViewById(com.almelor.onedios.R.id.RL_pincode);
        useCurrentLocationLayout = (RelativeLayout) findViewById(com.almelor.onedios.R.id.useMyCurrentLoc_RL);
        submitDocumentsLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.SubmitDocumentsBtn);
        FrameLayout pincodeProviderLayout = (FrameLayout) findViewById(com.almelor.onedios.R.id.fmLay_sproviderPincode);
        headerBackLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.headerbackImg);
        searchLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.LL_SearchClick);
        backArrowView = (ImageView) findViewById(com.almelor.onedios.R.id.backarrowCom);
        headerBackLayout.setVisibility(View.VISIBLE);
        locationLayout.setOnClickListener(this);
        pincodeLayout.setOnClickListener(this);
        useCurrentLocationLayout.setOnClickListener(this);
        sproviderLayout.setOnClickListener(this);
        submitDocumentsLayout.setOnClickListener(this);
        sproviderGradientLayout.setOnClickListener(this);
        refreshLayout.setRefreshing(false);
        headerTvLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.LL_header_tv);
        rewardHeaderLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.headerofreward);
        headerTvLayout.setVisibility(View.VISIBLE);
        headerText = (TextView) findViewById(com.almelor.onedios.R.id.header_tv);
        (notificationBellLayout = (LinearLayout) findViewById(com.almelor.onedios.R.id.Card_notificationBell)).setVisibility(View.GONE);
        notificationBellLayout.setOnClickListener(this);
        cardBadgeText = (TextView) findViewById(com.almelor.onedios.R.id.Card_badge);
        headerBackLayout.setOnClickListener(new BackClickListener2(this));
        TextView notificationBadgeText = (TextView) findViewById(com.almelor.onedios.R.id.notificationsBadgeTextView);
        searchLayout.setOnClickListener(new LogoutClickListener(this));
        // The retry checks the live connection state, not the cached one, then reloads and
        // dismisses the dialog; while offline it only shows a toast and leaves the dialog open.
        networkDialog = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                MyProfileActivity activity = MyProfileActivity.this;
                if (activity.isNetworkConnected()) {
                    activity.loadData();
                    activity.networkDialog.dialog.dismiss();
                } else {
                    BaseActivity.showCenteredToast(activity, activity.getString(com.almelor.onedios.R.string.Internetcheck));
                }
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The assignment inside the expression stores the display width in screenWidth for later
        // use by setupRecyclerView.
        Math.round((screenWidth = metrics.widthPixels) * 0.75);
        // On refresh the progress layout is hidden before reloading; the spinner is stopped at
        // once whether or not a load started, so it never waits for the requests.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MyProfileActivity activity = MyProfileActivity.this;
                if (activity.isNetworkConnectedCached()) {
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.loadData();
                } else {
                    activity.networkDialog.showInternetDialog();
                    BaseActivity.showCenteredToast(activity, activity.getString(com.almelor.onedios.R.string.Internetcheck));
                }

                activity.refreshLayout.setRefreshing(false);
            }
        });
        // The first load runs only when the cached connectivity check passes; otherwise the
        // internet dialog, whose retry calls loadData, is shown.
        if (isNetworkConnectedCached()) {
            loadData();
        } else {
            networkDialog.showInternetDialog();
            BaseActivity.showCenteredToast(this, getString(com.almelor.onedios.R.string.Internetcheck));
        }
        // The scroll background is recolored only when a color is stored; an empty value keeps the
        // layout's own background.
        if (!sessionManager.getBg().equals("")) {
            nestedScrollView.setBackgroundColor(Color.parseColor(sessionManager.getBg()));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request made with code 121 in onCreate is handled; any other code is ignored.
        if (requestCode != 121) {
            return;
        }
        // An empty results array means the request was cancelled; 0 in the first slot means
        // granted. The rest repeats onCreate's geocoding path, including skipping it when the
        // location text is already filled.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            try {
                locationManager = (LocationManager) getSystemService("location");
                double latitude = getBestLocation().getLatitude();
                double longitude = getBestLocation().getLongitude();
                if (currentLocationText.getText().toString().equals("")) {
                    geoHelper = new ReverseGeocoder(this);
                    geoHelper.resolve(latitude, longitude);
                    geoHelper.getClass();
                    areaName = ReverseGeocoder.locality;
                    geoHelper.getClass();
                    cityName = ReverseGeocoder.subLocality;
                    geoHelper.getClass();
                    pincode = ReverseGeocoder.postalCode;
                    geoHelper.getClass();
                    String countryValue = ReverseGeocoder.addressLine;
                    BaseActivity.logDebug("valuevalue123", areaName + "-----" + countryValue);
                    currentLocationText.setText(cityName + "-" + pincode);
                    sessionManager.setPincode(pincode);
                    String location = cityName + "-" + pincode;
                    sessionManager.setAddress(location);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    /**
     * These static accessors give code outside the class the activity's views, lists and
     * preferences. The lists are final fields, so every call on one activity returns the same list
     * instance.
     */
    public static LinearLayout getHeaderTvLayout(MyProfileActivity activity) {
        return activity.headerTvLayout;
    }

    public static ArrayList getOfferItems(MyProfileActivity activity) {
        return activity.offerItems;
    }

    public static AppPreferences getSessionManager(MyProfileActivity activity) {
        return activity.sessionManager;
    }

    public static ImageView getBackArrowView(MyProfileActivity activity) {
        return activity.backArrowView;
    }

    public static ArrayList getBannerItems(MyProfileActivity activity) {
        return activity.bannerItems;
    }

    public static SwipeRefreshLayout getRefreshLayout(MyProfileActivity activity) {
        return activity.refreshLayout;
    }

    public static LinearLayout getRewardHeaderLayout(MyProfileActivity activity) {
        return activity.rewardHeaderLayout;
    }

    public static ArrayList getServiceItems(MyProfileActivity activity) {
        return activity.serviceItems;
    }

    public static LinearLayout getLocationLayout(MyProfileActivity activity) {
        return activity.locationLayout;
    }

    public static NestedScrollView getNestedScrollView(MyProfileActivity activity) {
        return activity.nestedScrollView;
    }

    public static LinearLayout getProgressLayout(MyProfileActivity activity) {
        return activity.progressLayout;
    }

    public static ArrayList getCategoryItems(MyProfileActivity activity) {
        return activity.categoryItems;
    }

    /**
     * Sets requestCount back to 0 for the given activity.
     */
    public static void resetCounter(MyProfileActivity activity) {
        activity.requestCount = 0;
    }

    /**
     * Scales by densityDpi/160; for example, at 480 dpi, 10 dp gives 3.0 × 10 = 30 px.
     */
    public static float dpToPx(float dp, MyProfileActivity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi / 160.0f * dp;
    }

    // Returns the newer of the last known GPS and network fixes.
    public final Location getBestLocation() {
        // locationManager must already be set, as onCreate and onRequestPermissionsResult do
        // before calling this method.
        Location lastKnownLocation = locationManager.getLastKnownLocation("gps");
        Location lastKnownLocation1 = locationManager.getLastKnownLocation("network");
        // A missing fix counts as time 0. GPS wins only when it is strictly newer, so ties go to
        // network; for example, GPS at 5000 and network at 3000 give 2000 > 0, so GPS is returned.
        // With both fixes missing, the result is null.
        if (0L < (lastKnownLocation != null ? lastKnownLocation.getTime() : 0L) - (lastKnownLocation1 != null ? lastKnownLocation1.getTime() : 0L)) {
            return lastKnownLocation;
        }
        return lastKnownLocation1;
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is handed to ActivityNavigator instead of calling super.
        ActivityNavigator.navigateBack(this);
    }

    @Override
    public void onClick(View view) {
        // Several layouts register this listener, but only a click on the notification bell does
        // anything: it opens CardViewActivity.
        if (view.getId()== com.almelor.onedios.R.id.Card_notificationBell) {
            ActivityNavigator.launchActivity(this, new Intent(this, CardViewActivity.class));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        BaseActivity.logDebug("onedpisuo__", "onpouse");
    }

    @Override
    public final void onResume() {
        // A reload happens only when the stored pincode differs from savedPincode and
        // MainActivity.currentTab is -1.
        super.onResume();
        BaseActivity.logDebug("pincode___check", savedPincode + "---" + pincode + "--" + sessionManager.getPincode());
        String s=sessionManager.getPincode();
        if (!savedPincode.equals(s)) {
            // savedPincode is updated before the network check, so if the device is offline now, a
            // later resume will not see the change again and will not reload.
            savedPincode = sessionManager.getPincode();
            if (MainActivity.currentTab == -1) {
                if (isNetworkConnectedCached()) {
                    applyLocation(savedPincode);
                    loadData();
                } else {
                    networkDialog.showInternetDialog();
                    BaseActivity.showCenteredToast(this, getString(com.almelor.onedios.R.string.Internetcheck));
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Only the default state saving runs; none of this activity's fields are added to the
        // bundle.
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        BaseActivity.logDebug("onedpisuo__", "onStop");
    }

    // Calls the hidden PackageManager.freeStorage method through reflection.
    @Override
    public final void requestFreeStorage() {
        PackageManager packageManager = getPackageManager();
        // Scans the runtime PackageManager class's declared methods, calls the first one named
        // freeStorage with (0L, null), ignores any exception and stops after that first match.
        Method[] declaredMethods = packageManager.getClass().getDeclaredMethods();
        int length = declaredMethods.length;
        int index = 0;
        while (index < length) {
            Method method = declaredMethods[index];
            if (!method.getName().equals("freeStorage")) {
                index++;
                continue;
            }
            try {
                method.invoke(packageManager, 0L, null);
            } catch (Exception e) {
            }
            break;
        }
    }
}
