/*
 * Shows a brand dashboard. It works out the user's pincode from stored preferences or from the
 * device location, then loads the screen's content from the server into a vertical list. onCreate
 * reads ids and tokens from AppPreferences, asks for or uses the fine-location permission, and
 * binds the views. It then calls fetchHomeData when the network is up, or shows a retry dialog
 * otherwise. The listener classes given to the requests receive this activity and reach its state
 * through the public fields and static getters. Location results are written back to preferences,
 * and onResume reloads when the stored pincode has changed.
 */
package com.almelor.onedios.brands.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.ReverseGeocoder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.brand.callbacks.BackClickListener;
import app.brand.callbacks.BrandCartResponseListener;
import app.brand.callbacks.BrandFinishListener;
import app.brand.callbacks.BrandHeadersRequest;
import app.brand.callbacks.BrandRequest;
import app.brand.callbacks.BrandRequestConfig;
import app.brand.callbacks.BrandResourcesListener;
import app.brand.callbacks.BrandsListRequest;
import app.brand.callbacks.BrandsResponseListener;
import app.brand.callbacks.DestinationLoadCallback;
import app.brand.callbacks.DismissErrorListener;
import app.brand.callbacks.EmptyCompleteListener;
import app.brand.callbacks.ItemClickListener;
import app.brand.callbacks.SearchClickListener;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home.list.HomeAdapter;
import app.http.RequestQueueFactory;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.LocationTracker;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Request;

import util.ArrayListFactory;
import androidx.core.content.ContextCompat;

import app.model.AttachmentItem;
import model.HeaderData;
import model.RackItem;

import navigation.ActivityNavigator;


import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;

import app.home3.RequestTimeoutPolicy;

import style.TitleStyle;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class BrandActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both start empty and are replaced in onCreate with the device token and device info from
     * preferences; both are sent in the resources URL.
     */
    public String accessToken = "", deviceToken = "";
    /**
     * This is the pincode the current content was loaded for; onResume compares it with the stored
     * pincode to decide whether to reload.
     */
    public String lastPincode;
    public RecyclerView dashboardRecycler;
    /**
     * Holds the most recent reverse-geocoding helper; each lookup creates a new one.
     */
    public ReverseGeocoder geoEncoder;
    public JSONObject settingsJson;
    public AppPreferences preferences;
    public String pincode;
    public LocationManager locationManager;
    public JSONObject attachmentJson;
    public TextView currentLocationText;
    /**
     * These are static, so they are shared by every instance and hold the views of the most
     * recently created one.
     */
    public static FrameLayout providerFrame, providerGradientFrame;
    public JSONObject dataJson, profileJson, footerJson, metaEntryJson;
    public LocationTracker locationHelper;
    public RelativeLayout currentLocationLayout, pincodeLayout;
    public LinearLayout notificationBellLayout, locationDashboardLayout, submitDocumentsLayout;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public String bearerToken;
    public String fallbackUrl;
    public JSONObject metaItemJson, metaJson, metaStyleJson, metaValueJson, rackDetailJson, rackJson, rackTitleJson, resourcesJson, responseInfoJson, responseJson, titleEntryJson, titleItemJson, titleObjJson;
    public TextView headerText, titleText;
    public LinearLayout headerBackLayout, searchLayout, headerTvLayout, rewardHeaderLayout;
    public ImageView backArrow;

    /**
     * Callers can zero this counter through resetRequestCount; nothing in this class increments
     * it.
     */
    public int requestCount = 0;
    /**
     * Taken from the launching intent's "destinationUrl" extra, or empty when that extra is
     * absent, and forwarded in the resources URL.
     */
    public String destinationUrl;
    /**
     * Filled in onCreate from preferences.getAddressId() and sent as the last argument of the
     * resources URL.
     */
    public String countryCode;
    /**
     * These lists are final, so code that receives them through the static getters works on the
     * same instances across reloads.
     */
    public final ArrayList<HeaderData> brandList = ArrayListFactory.create();
    public final ArrayList<RackItem> filterList = new ArrayList<RackItem>();

    /**
     * Display width in pixels, set in onCreate and passed to the dashboard adapter.
     */
    public int screenWidth;
    public final ArrayList<AttachmentItem> placesList = ArrayListFactory.create();
    public final ArrayList<TitleStyle> itemsList = new ArrayList<TitleStyle>();
    public final ArrayList<SearchResult> cartItems = new ArrayList<SearchResult>();
    public LinearLayout progressLayout;
    public NetworkDialog noInternetDialog;
    public String addressLine;
    public String cityName;

    public JSONArray brandsArray;
    public JSONArray categoriesArray;
    public JSONArray bannersArray;
    public JSONArray productsArray;
    public JSONArray couponsArray;
    public JSONArray attachmentsArray;
    public JSONArray addressesArray;
    public JSONArray ordersArray;
    public JSONArray metaArray;
    public JSONArray cartArray;
    public JSONArray offersArray;
    public String userId;

    /**
     * Created in onCreate before any fetch, because fetchHomeData's error path uses it.
     */
    public ErrorLogger errorLogger;

    /**
     * Shows the progress dialog, then queues a brand list request whose success and error
     * listeners receive the activity; each call builds a new request queue.
     */
    public static void requestBrands(BrandActivity activity, String url) {
        activity.showProgressDialog(activity);
        BrandsListRequest request = new BrandsListRequest(activity, url, new BrandsResponseListener(activity),
                new DismissErrorListener(activity));
        RequestQueueFactory.newRequestQueue(activity).add(request);
    }

    public static void setViewMargins(BrandActivity activity, TextView textView, int left, int top, int right, int bottom) {
        // Margins can be set only on MarginLayoutParams, so for other params the view is left
        // unchanged. requestLayout makes the new margins take effect.
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            textView.requestLayout();
        }
    }

    public static void setupRecycler(BrandActivity activity, ArrayList itemsList) {
        // Lays the list out vertically. The adapter receives screenWidth, so this must run after
        // onCreate has measured the display.
        activity.dashboardRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        HomeAdapter dashboardAdapter = new HomeAdapter(activity, itemsList, activity.screenWidth, new DestinationLoadCallback(activity),
                new ItemClickListener(activity));
        activity.dashboardRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * Sends two independent requests, each in its own try block, so a failure building the first
     * does not stop the second. The first carries the user, destination, tokens, pincode and
     * country code and goes to the resources and finish listeners; the second asks for the cart
     * view.
     */
    public final void fetchHomeData() {
        try {
            Log.e("destinationUrl", destinationUrl);
            String url = GraphqlQueryBuilder.buildResourcesUrl(userId, destinationUrl, deviceToken, accessToken, pincode, countryCode);
            Request request = new BrandRequest(BrandActivity.this, url, new BrandResourcesListener(this),
                    new BrandFinishListener(this));
            RequestQueueFactory.newRequestQueue(BrandActivity.this).add(request);
            // Each request gets its own retry policy object, and only the first policy is given
            // this activity.
            request.setRetryPolicy(new BrandRequestConfig(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            String localCategoriesUrl = GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", "");
            Request localCategoriesRequest = new BrandHeadersRequest(BrandActivity.this, localCategoriesUrl, new BrandCartResponseListener(this),
                    new EmptyCompleteListener());
            RequestQueueFactory.newRequestQueue(BrandActivity.this).add(localCategoriesRequest);
            localCategoriesRequest.setRetryPolicy(new RequestTimeoutPolicy());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Failures of the second request are also reported through errorLogger with fixed
                // file and method tags.
                errorLogger.logError(e, userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A non-null argument is taken as the pincode, and the label shows the address stored in
     * preferences. A null argument triggers a reverse lookup of the tracker's position.
     */
    public final void updateLocation(String address) {
        if (address != null) {
            pincode = address;
            logDebug("addrestggss_", preferences.getAddress());
            currentLocationText.setText(preferences.getAddress());
        } else {
            // Reverse-geocode the tracked position; the helper exposes the results as static fields
            geoEncoder = new ReverseGeocoder(BrandActivity.this);
            // Coordinates here come from locationHelper, not from getBestLocation as in onCreate.
            geoEncoder.resolve(locationHelper.getLatitude(), locationHelper.getLongitude());
            addressLine = ReverseGeocoder.locality;
            cityName = ReverseGeocoder.subLocality;
            pincode = ReverseGeocoder.postalCode;
            // This local shadows the countryCode field, so the field is not changed; the value is
            // only logged.
            String countryCode = ReverseGeocoder.addressLine;
            logDebug("valuevalue123", addressLine + "-----" + countryCode);
            // Example: sub-locality "A" and postal code "B" show "A-B". The same text is stored as
            // the address, so the non-null branch can show it later.
            currentLocationText.setText(cityName + "-" + pincode);
            preferences.setPincode(pincode);
            String address2 = cityName + "-" + pincode;
            preferences.setAddress(address2);
        }
    }

    /**
     * Preferences and the location tracker are created first, because the location handling that
     * follows uses them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_fragment);
        preferences = new AppPreferences(BrandActivity.this);
        new Geocoder(BrandActivity.this);
        new MainActivity();
        locationHelper = new LocationTracker(BrandActivity.this);
        currentLocationText = findViewById(R.id.currentLocTv);

        // Without the permission, it is requested with code 121 and the position is resolved later
        // in onRequestPermissionsResult; with it, the position is resolved now.
        if (ContextCompat.checkSelfPermission(BrandActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(BrandActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(BrandActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
            } else {
                ActivityCompat.requestPermissions(BrandActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
            }
        } else {
            try {
                locationManager = (LocationManager) getSystemService(BrandActivity.this.LOCATION_SERVICE);
                // When neither provider has a fix, getBestLocation yields null and the catch below
                // leaves the label unchanged.
                double latitude = getBestLocation().getLatitude();
                double longitude = getBestLocation().getLongitude();

                // The lookup runs only while the label is empty, so text already in it is not
                // overwritten.
                if (currentLocationText.getText().toString().equals("")) {
                    // Reverse-geocode the position; the helper exposes the results as static fields
                    geoEncoder = new ReverseGeocoder(BrandActivity.this);
                    geoEncoder.resolve(latitude, longitude);
                    addressLine = ReverseGeocoder.locality;
                    cityName = ReverseGeocoder.subLocality;
                    pincode = ReverseGeocoder.postalCode;
                    String countryCode = ReverseGeocoder.addressLine;
                    logDebug("valuevalue123", addressLine + "-----" + countryCode);
                    currentLocationText.setText(cityName + "-" + pincode);
                    preferences.setPincode(pincode);
                    String address = cityName + "-" + pincode;
                    preferences.setAddress(address);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }

        }
        // This read comes after the lookup above, so it includes a pincode just stored there. A
        // null value makes updateLocation fall back to a reverse lookup.
        lastPincode = preferences.getPincode();
        updateLocation(lastPincode);

        AppConfig.apiVersion = "0";

        // errorLogger, the tokens, userId, pincode and countryCode are all set here, before the
        // first fetchHomeData call further down that uses them.
        errorLogger = new ErrorLogger(BrandActivity.this, preferences);
        // Builds the authorization value by starting from "Bearer " and adding the stored access
        // token.
        bearerToken = AuthHeaders.withAccessToken(preferences, new StringBuilder("Bearer "));
        deviceToken = preferences.getDeviceTokenId();
        logDebug("device_token___", deviceToken);
        accessToken = preferences.getDeviceInfo();
        preferences.setOrderNo("Order");
        userId = preferences.getId();
        pincode = preferences.getPincode();
        countryCode = preferences.getAddressId();
        preferences.setHome();
        Intent i = getIntent();

        // An absent extra gives an empty destination rather than null.
        if (i.getStringExtra("destinationUrl") != null) {
            destinationUrl = i.getStringExtra("destinationUrl");
        } else {
            destinationUrl = "";
        }
        String position = preferences.getPosition();
        logDebug("userIDff_", userId + "---" + destinationUrl);

        String headerColor = preferences.getStatusBarColor();
        logDebug("hdeaderColor-----", headerColor);

        // A stored color must be in a form Color.parseColor accepts, such as "#RRGGBB". An empty
        // value sets the status bar to 0, which is fully transparent.
        if (!headerColor.equals("")) {
            getWindow().setStatusBarColor(Color.parseColor(headerColor));
        }
        else {
            getWindow().setStatusBarColor(0);
        }

        progressLayout = findViewById(R.id.progressing_data);
        dashboardRecycler = findViewById(R.id.dashboardMainRecycler);
        LinearLayout wrapperLayout = findViewById(R.id.content_wrapper);
        scrollView = findViewById(R.id.nestedScrollV);
        refreshLayout = findViewById(R.id.deshbordRefresh);
        providerFrame = findViewById(R.id.fmLay_sprovider);
        providerGradientFrame = findViewById(R.id.fmLay_sprovider_gradient);
        // The gradient frame starts hidden.
        providerGradientFrame.setVisibility(View.GONE);

        locationDashboardLayout = findViewById(R.id.locationDeshboard_DBF);

        RecyclerView manageAddRecycler = findViewById(R.id.selectAdd_providerSc);
        RelativeLayout addNewAddressLayout = findViewById(R.id.rv_add_RL);
        EditText pincodeText = findViewById(R.id.pincodeAddAddresses);

        pincodeLayout = findViewById(R.id.RL_pincode);

        currentLocationLayout = findViewById(R.id.useMyCurrentLoc_RL);

        submitDocumentsLayout = findViewById(R.id.SubmitDocumentsBtn);

        FrameLayout pincodeGradientFrame = findViewById(R.id.fmLay_sproviderPincode);

        headerBackLayout = findViewById(R.id.headerbackImg);
        searchLayout = findViewById(R.id.LL_SearchClick);
        backArrow = findViewById(R.id.backarrowCom);
        headerBackLayout.setVisibility(View.VISIBLE);

        // These views route to onClick below, which acts only on the notification bell; taps on
        // the others reach it but change nothing.
        locationDashboardLayout.setOnClickListener(this);
        pincodeLayout.setOnClickListener(this);
        currentLocationLayout.setOnClickListener(this);
        providerFrame.setOnClickListener(this);
        submitDocumentsLayout.setOnClickListener(this);
        providerGradientFrame.setOnClickListener(this);
        refreshLayout.setRefreshing(false);
        headerTvLayout = findViewById(R.id.LL_header_tv);
        rewardHeaderLayout = findViewById(R.id.headerofreward);

        headerTvLayout.setVisibility(View.VISIBLE);
        headerText = findViewById(R.id.header_tv);
        notificationBellLayout = findViewById(R.id.Card_notificationBell);
        notificationBellLayout.setVisibility(View.GONE);
        notificationBellLayout.setOnClickListener(this);
        titleText = findViewById(R.id.Card_badge);

        headerBackLayout.setOnClickListener(new BackClickListener(this));

        TextView badgeView = findViewById(R.id.notificationsBadgeTextView);

        searchLayout.setOnClickListener(new SearchClickListener(this));
        // The retry button reloads and closes the dialog only when the network is back; otherwise
        // the dialog stays open and a toast is shown.
        noInternetDialog = new NetworkDialog(BrandActivity.this, null, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                if (isNetworkConnected()) {
                    fetchHomeData();
                    noInternetDialog.dialog.dismiss();
                } else {
                    showCenteredToast(BrandActivity.this, getString(R.string.Internetcheck));
                }
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        long defaultWidth = Math.round((screenWidth * 0.75));

        // A refresh hides the progress layout before reloading. The spinner is stopped at once,
        // not when the requests finish.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (isNetworkConnectedCached()) {
                    progressLayout.setVisibility(View.GONE);
                    fetchHomeData();
                } else {
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(BrandActivity.this, getString(R.string.Internetcheck));
                }
                refreshLayout.setRefreshing(false);
            }
        });

        // This is the first load; when offline, the retry dialog is shown instead.
        if (isNetworkConnectedCached()) {
            fetchHomeData();
        } else {
            noInternetDialog.showInternetDialog();
            showCenteredToast(BrandActivity.this, getString(R.string.Internetcheck));
        }

        // Applies an optional background color from preferences; an empty value leaves the
        // layout's own background.
        if (!preferences.getBg().equals(""))
            scrollView.setBackgroundColor(Color.parseColor(preferences.getBg()));
    }

    /**
     * Only request code 121 is handled. A grant repeats the location lookup from onCreate, while a
     * denial or an empty result array changes nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 121: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        locationManager = (LocationManager) getSystemService(BrandActivity.this.LOCATION_SERVICE);
                        double latitude = getBestLocation().getLatitude();
                        double longitude = getBestLocation().getLongitude();
                        if (currentLocationText.getText().toString().equals("")) {
                            // Reverse-geocode the position; the helper exposes the results as static fields
                            geoEncoder = new ReverseGeocoder(BrandActivity.this);
                            geoEncoder.resolve(latitude, longitude);
                            addressLine = ReverseGeocoder.locality;
                            cityName = ReverseGeocoder.subLocality;
                            pincode = ReverseGeocoder.postalCode;
                            String countryCode = ReverseGeocoder.addressLine;
                            logDebug("valuevalue123", addressLine + "-----" + countryCode);
                            currentLocationText.setText(cityName + "-" + pincode);
                            preferences.setPincode(pincode);
                            String address = cityName + "-" + pincode;
                            preferences.setAddress(address);
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                }
            }
        }
    }

    /**
     * These static getters let listener classes outside this one reach its views and lists.
     */
    public static LinearLayout getHeaderTvLayout(BrandActivity activity) {
        return activity.headerTvLayout;
    }

    public static ArrayList getPlacesList(BrandActivity activity) {
        return activity.placesList;
    }

    public static AppPreferences getPreferences(BrandActivity activity) {
        return activity.preferences;
    }

    public static ImageView getBackArrow(BrandActivity activity) {
        return activity.backArrow;
    }

    public static ArrayList getBrandList(BrandActivity activity) {
        return activity.brandList;
    }

    public static SwipeRefreshLayout getRefreshLayout(BrandActivity activity) {
        return activity.refreshLayout;
    }

    public static LinearLayout getRewardLayout(BrandActivity activity) {
        return activity.rewardHeaderLayout;
    }

    public static ArrayList getItemsList(BrandActivity activity) {
        return activity.itemsList;
    }

    public static LinearLayout getLocationLayout(BrandActivity activity) {
        return activity.locationDashboardLayout;
    }

    public static NestedScrollView getScrollView(BrandActivity activity) {
        return activity.scrollView;
    }

    public static LinearLayout getProgressLayout(BrandActivity activity) {
        return activity.progressLayout;
    }

    public static ArrayList getFilterList(BrandActivity activity) {
        return activity.filterList;
    }

    public static void resetRequestCount(BrandActivity activity) {
        activity.requestCount = 0;
    }

    /**
     * Scales by densityDpi / 160. Example: at 480 dpi, 10 dp gives 30 px.
     */
    public static float dpToPx(float dp, BrandActivity context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Returns the newer of the two last-known fixes. Example: a GPS time of 5000 and a network
     * time of 3000 return GPS, and equal times return the network fix. With no fixes both times
     * are 0 and the result is null.
     */
    public final Location getBestLocation() {
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location netLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // Use the GPS fix only when it is newer than the network fix
        long gpsTime = gpsLocation != null ? gpsLocation.getTime() : 0L;
        long netTime = netLocation != null ? netLocation.getTime() : 0L;
        if (gpsTime - netTime > 0L) {
            return gpsLocation;
        }
        return netLocation;
    }

    @Override
    public final void onBackPressed() {
        // Back navigation goes through ActivityNavigator instead of the default handling.
        ActivityNavigator.goBack(this);
    }

    @Override
    public void onClick(View v) {
        // Only the notification bell opens another screen; the ids of the other registered views
        // fall through.
        if (v.getId() == R.id.Card_notificationBell) {
            ActivityNavigator.openActivity(this, new Intent(BrandActivity.this, CardViewActivity.class));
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
        logDebug("pincode___check", lastPincode + "---" + pincode + "--" + preferences.getPincode());
        // This runs on every resume, including the first one after onCreate, when lastPincode
        // already matches the store and nothing reloads.
        String currentPincode = preferences.getPincode();
        // lastPincode is updated whenever the stored pincode changed, even if the tab check below
        // skips the reload, so that change will not cause a later reload.
        if (!lastPincode.equals(currentPincode)) {
            lastPincode = preferences.getPincode();
            // The reload happens only while MainActivity.currentTab is -1.
            if (MainActivity.currentTab == -1) {
                if (isNetworkConnectedCached()) {
                    updateLocation(lastPincode);
                    fetchHomeData();
                } else {
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(BrandActivity.this, getString(R.string.Internetcheck));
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

    // Invokes the first hidden "freeStorage" method of the PackageManager, if any, via reflection
    @Override
    public final void requestFreeStorage() {
        PackageManager packageManager = getPackageManager();
        Method[] methods = packageManager.getClass().getDeclaredMethods();
        // The loop stops after the first method named freeStorage, whether or not its call
        // succeeded.
        for (Method m : methods) {
            if (m.getName().equals("freeStorage")) {
                try {
                    long desiredFreeStorage = 0;
                    // The method is called with 0 and a null second argument; any failure,
                    // including an argument mismatch, is ignored.
                    m.invoke(packageManager, desiredFreeStorage, null);
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
        }
    }
}
