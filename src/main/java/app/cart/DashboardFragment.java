/*
 * Shows a home dashboard whose content comes from a server request built from the user id, device
 * values, saved pincode and address id, and a destination URL passed in the fragment arguments.
 * onCreateView settles a location first: it uses the saved pincode when there is one, and
 * otherwise reverse geocodes the device position. It then wires the header, search and refresh
 * views and calls loadHomeData, which queues the dashboard request and a cart request side by
 * side. Taps on dashboard items go through DestinationCallback or ItemClickCallback into
 * loadDestination, which queues a follow-up request. Location values are kept in AppPreferences,
 * so onResume can notice a pincode changed elsewhere and reload.
 */
package app.cart;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.ReverseGeocoder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.R;
import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home.list.HomeAdapter;
import app.http.RequestQueueFactory;
import navigation.ActivityNavigator;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.LocationTracker;
import app.model.AttachmentItem;
import model.HeaderData;
import model.RackItem;
import style.TitleStyle;

/**
 * Fields are public so the response listeners and callback classes in this package can read and
 * update the fragment's state directly.
 */
public final class DashboardFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static so DestinationCallback can reach it without going through the fragment. It is
     * reassigned on every onCreateView and starts hidden.
     */
    public static FrameLayout gradientOverlay;

    /**
     * Also static and reassigned in onCreateView, where this fragment registers itself as its
     * click listener.
     */
    public static FrameLayout providerOverlay;

    public String areaName;

    public ImageView backArrow;

    public String pincode;

    public String addressId;

    public NestedScrollView scrollView;

    public SwipeRefreshLayout refreshLayout;

    public BottomNavigationView bottomNav;

    public TextView currentLocationText;

    public TextView badgeText;

    public TextView headerText;

    /**
     * Taken from the "destinationUrl" argument, or "" when that key is absent. It is passed to
     * every loadHomeData call, including retries, refreshes and resumes.
     */
    public String destinationUrl;

    public String destinationType;

    public NetworkDialog loadingPopup;

    public LinearLayout progressLayout;

    public JSONObject sliderJson;
    public JSONObject bannerJson;
    public JSONObject offerJson;

    public JSONObject categoryJson;
    public JSONObject serviceJson;
    public JSONObject cityJson;
    public JSONObject brandJson;

    public JSONObject storeJson;
    public JSONObject productJson;
    public JSONObject orderJson;
    public JSONObject addressJson;

    public JSONObject profileJson;
    public JSONObject settingsJson;
    public JSONObject walletJson;

    public JSONObject couponJson;
    public JSONObject rewardJson;
    public JSONObject promoJson;
    public JSONObject statusJson;

    public JSONObject dataJsonObj, descriptionJsonObj, metaStyleJsonObj, titleObj, titleObj2, titleSubObj;
    public JSONArray descriptionJsonArray, imageJsonArray, metaStyleJsonArray, rackDetailsJsonArray, rackTitleJsonArray, racksJsonArray, titleJsonArray;

    public JSONArray sliderJsonArray;
    public JSONArray bannerJsonArray;
    public JSONArray offerJsonArray;

    public JSONArray categoryJsonArray;
    public JSONArray serviceJsonArray;
    public JSONArray cityJsonArray;
    public JSONArray brandJsonArray;

    public JSONArray storeJsonArray;
    public JSONArray productJsonArray;
    public JSONArray orderJsonArray;
    public JSONArray addressJsonArray;

    public View rootView;

    public RecyclerView recyclerView;

    public LinearLayout locationLayout;

    public LinearLayout submitLayout;

    public LinearLayout headerTvLayout;

    public LinearLayout notificationLayout;

    public LinearLayout rewardLayout;

    public LinearLayout searchLayout;

    public AppPreferences sessionManager;

    public ErrorLogger errorReporter;

    public String userId;

    public String accessToken;

    public LocationTracker locationTracker;

    public ReverseGeocoder geocoder;

    /**
     * Both device values are read from AppPreferences in onCreateView before the first
     * loadHomeData call, which puts them into the dashboard URL.
     */
    public String deviceTokenPrefix = "";

    public String deviceToken = "";

    public RelativeLayout pincodeLayout, useLocationLayout;

    /**
     * Tap gate shared with DestinationCallback: 0 lets a selection start a request. The accepted
     * tap sets it to 1, and ResetRequestRunnable sets it back to 0.
     */
    public int requestCount = 0;

    /**
     * Pincode the content was last loaded for; onResume compares it with the saved pincode to
     * decide whether to reload.
     */
    public String currentPincode;

    /**
     * Pixel width of the default display, measured in onCreateView and handed to HomeAdapter by
     * setupRecycler.
     */
    public int screenWidth;

    public LocationManager locationManager;

    public String localityName;

    public LinearLayout headerBackLayout;

    public final ArrayList<HeaderData> sliderList = new ArrayList<>();
    public final ArrayList<RackItem> offerList = new ArrayList<>();
    public final ArrayList<AttachmentItem> bannerList = new ArrayList<>();
    public final ArrayList<TitleStyle> categoryList = new ArrayList<>();
    public final ArrayList<SearchResult> serviceList = new ArrayList<>();

    /**
     * Shows the fragment's progress dialog, then queues a BrandsRequest for finalUrl whose two
     * listeners both hold this fragment. Each call builds a fresh queue from the fragment's
     * context through RequestQueueFactory.
     */
    public static void loadDestination(DashboardFragment dashboard, String finalUrl) {
        dashboard.showFragmentProgressDialog(dashboard.getContext());
        BrandsRequest brandsRequest = new BrandsRequest(dashboard, finalUrl,
                new BrandsResponseListener(dashboard), new DismissErrorListener(dashboard));
        RequestQueueFactory.newRequestQueue(dashboard.getContext()).add(brandsRequest);
    }

    /**
     * Margins are applied only when the view's layout params support them; otherwise the call does
     * nothing. requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setViewMargins(DashboardFragment dashboard, TextView textView, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            textView.requestLayout();
        }
    }

    /**
     * Gives the list a vertical LinearLayoutManager and a HomeAdapter that also receives the
     * screen width and two tap callbacks bound to this fragment. Item taps therefore reach
     * DestinationCallback and ItemClickCallback, and screenWidth must already be measured, which
     * onCreateView does.
     */
    public static void setupRecycler(DashboardFragment dashboard, ArrayList list) {
        dashboard.recyclerView.setLayoutManager(new LinearLayoutManager(dashboard.getContext()));
        Context context = dashboard.getContext();
        ArrayList dataList = list;
        int width = dashboard.screenWidth;
        DestinationCallback destinationCallback = new DestinationCallback(dashboard);
        ItemClickCallback itemClickCallback = new ItemClickCallback(dashboard);
        HomeAdapter adapter = new HomeAdapter(context, dataList, width, destinationCallback, itemClickCallback);
        dashboard.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.brand_fragment, viewGroup, false);
        
        // Created first because the location code, the tokens and most settings below are read
        // from it.
        this.sessionManager = new AppPreferences(getContext());
        
        new Geocoder(getContext());
        
        new MainActivity();
        
        this.locationTracker = new LocationTracker(getContext());
        
        // Bound before the permission branch and loadHomeDataPincode, since both write the
        // location text.
        this.currentLocationText = (TextView) this.rootView.findViewById(com.almelor.onedios.R.id.currentLocTv);
        
        // Without fine-location permission, both branches ask for it with request code 121, which
        // onRequestPermissionsResult handles. When permission is already held, the last known
        // location is reverse geocoded right away.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                String[] strArr = {Manifest.permission.ACCESS_FINE_LOCATION};

                requestPermissions(strArr, 121);
            } else {
                String[] strArr2 = {Manifest.permission.ACCESS_FINE_LOCATION};

                requestPermissions(strArr2, 121);
            }
        } else {
            try {
                // getBestLocation reads this manager, so it has to be assigned first. Any
                // exception in this block, including one from having no fix at all, is caught and
                // leaves the location text unchanged.
                this.locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                double latitude = this.getBestLocation().getLatitude();
                double longitude = this.getBestLocation().getLongitude();
                if (this.currentLocationText.getText().toString().equals("")) {
                    geocoder = new ReverseGeocoder(getContext());
                    // resolve leaves its results in static fields of ReverseGeocoder, so it must
                    // run before those fields are read on the next lines.
                    geocoder.resolve(latitude, longitude);
                    this.localityName = ReverseGeocoder.locality;
                    this.areaName = ReverseGeocoder.subLocality;
                    this.pincode = ReverseGeocoder.postalCode;
                    BaseFragment.logDebug("valuevalue123", this.localityName + "-----" + ReverseGeocoder.addressLine);
                    
                    // The text and the saved address use the form "area-pincode"; for example,
                    // sub-locality "Riverside" and postal code "12345" give "Riverside-12345".
                    this.currentLocationText.setText(this.areaName + "-" + this.pincode);
                    this.sessionManager.setPincode(this.pincode);
                    String address = this.areaName + "-" + this.pincode;
                    this.sessionManager.setAddress(address);
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        // loadHomeDataPincode shows the saved address when a pincode is saved, and geocodes the
        // tracker's position only when the saved value is null.
        this.currentPincode = this.sessionManager.getPincode();
        loadHomeDataPincode(this.currentPincode);
        AppConfig.tabPosition = "0";
        this.errorReporter = new ErrorLogger(getActivity(), this.sessionManager);
        StringBuilder builder = new StringBuilder("Bearer ");
        this.accessToken = AuthHeaders.withAccessToken(this.sessionManager, builder);
        
        this.deviceToken = this.sessionManager.getDeviceTokenId();
        BaseFragment.logDebug("device_token___", this.deviceToken);
        this.deviceTokenPrefix = this.sessionManager.getDeviceInfo();
        BaseFragment.logDebug("accessTokenHomeqqq", this.accessToken);

        this.sessionManager.setOrderNo("Order");
        this.userId = this.sessionManager.getId();
        // Reassigning pincode from preferences makes the first dashboard request use the saved
        // value, including one just written by the geocoding above.
        this.pincode = this.sessionManager.getPincode();
        this.addressId = this.sessionManager.getAddressId();
        this.sessionManager.setHome();
        
        // getArguments() is used without a check, so the fragment has to be created with an
        // arguments bundle. A missing key falls back to "".
        if (getArguments().getString("destinationUrl") != null) {
            
            this.destinationUrl = getArguments().getString("destinationUrl");
        } else {
            
            this.destinationUrl = "";
        }
        
        this.sessionManager.getPosition();
        BaseFragment.logDebug("userIDff_", this.userId + "---" + this.destinationUrl);
        String hdeaderColor = this.sessionManager.getStatusBarColor();
        BaseFragment.logDebug("hdeaderColor-----", hdeaderColor);
        // An empty saved color gives 0, which is fully transparent. Any other value must be a
        // string that Color.parseColor accepts, such as "#RRGGBB", or the call throws.
        if (!hdeaderColor.equals("")) {
            getActivity().getWindow().setStatusBarColor(Color.parseColor(hdeaderColor));
        } else {
            getActivity().getWindow().setStatusBarColor(0);
        }
        
        this.progressLayout = (LinearLayout) this.rootView.findViewById(R.id.progressing_data);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.dashboardMainRecycler);
        LinearLayout wrapper  = (LinearLayout)rootView.findViewById(R.id.content_wrapper);
        this.scrollView = (NestedScrollView) this.rootView.findViewById(R.id.nestedScrollV);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.deshbordRefresh);
        providerOverlay = (FrameLayout) this.rootView.findViewById(R.id.fmLay_sprovider);
        gradientOverlay = (FrameLayout) this.rootView.findViewById(R.id.fmLay_sprovider_gradient);
        gradientOverlay.setVisibility(View.GONE);
        this.locationLayout = (LinearLayout) this.rootView.findViewById(R.id.locationDeshboard_DBF);
        RecyclerView addressRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.selectAdd_providerSc);
        RelativeLayout addAddressButton = (RelativeLayout) this.rootView.findViewById(R.id.rv_add_RL);
        EditText pincodeEditText = (EditText) this.rootView.findViewById(R.id.pincodeAddAddresses);
        this.pincodeLayout = (RelativeLayout) this.rootView.findViewById(R.id.RL_pincode);
        this.useLocationLayout = (RelativeLayout) this.rootView.findViewById(R.id.useMyCurrentLoc_RL);
        this.submitLayout = (LinearLayout) this.rootView.findViewById(R.id.SubmitDocumentsBtn);
        FrameLayout providerPincodeOverlay = (FrameLayout) this.rootView.findViewById(R.id.fmLay_sproviderPincode);
        this.headerBackLayout = (LinearLayout) this.rootView.findViewById(R.id.headerbackImg);
        this.backArrow = (ImageView) this.rootView.findViewById(R.id.backarrowCom);
        this.headerBackLayout.setVisibility(View.VISIBLE);

        // None of these six views' ids is matched in onClick, so their taps have no effect within
        // this class.
        this.locationLayout.setOnClickListener(this);
        this.pincodeLayout.setOnClickListener(this);
        this.useLocationLayout.setOnClickListener(this);
        providerOverlay.setOnClickListener(this);
        this.submitLayout.setOnClickListener(this);
        gradientOverlay.setOnClickListener(this);
        
        this.refreshLayout.setRefreshing(false);
        this.headerTvLayout = (LinearLayout) this.rootView.findViewById(R.id.LL_header_tv);
        this.rewardLayout = (LinearLayout) this.rootView.findViewById(R.id.headerofreward);
        this.headerTvLayout.setVisibility(View.VISIBLE);
        this.headerText = (TextView) this.rootView.findViewById(R.id.header_tv);
        this.notificationLayout = (LinearLayout) this.rootView.findViewById(R.id.Card_notificationBell);
        this.searchLayout = (LinearLayout) this.rootView.findViewById(R.id.LL_SearchClick);
        // The bell is hidden but still registered below, so onClick's bell branch runs only if it
        // is shown again.
        this.notificationLayout.setVisibility(View.GONE);
        this.notificationLayout.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        
        this.badgeText = (TextView) rootView.findViewById(R.id.Card_badge);
        this.headerBackLayout.setOnClickListener(new HeaderBackListener(this));
        TextView notificationToolbar = (TextView) getActivity().findViewById(R.id.notificationsBadgeTextView);
        
        // These views belong to the host activity's layout, so the activity must contain R.id.main
        // with the toolbar, the bottom card and the bottom navigation. While the dashboard shows,
        // the toolbar is hidden and the bottom bar is shown.
        View mainLayout = getActivity().findViewById(R.id.main);
        CardView toolbarView = (CardView) mainLayout.findViewById(R.id.toolbar);
        CardView bottomView = (CardView) mainLayout.findViewById(R.id.card_bottom);
        toolbarView.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
        this.bottomNav = (BottomNavigationView) mainLayout.findViewById(R.id.bottom_nav_view);
        this.bottomNav.setVisibility(View.VISIBLE);
        Context context = getContext();
        // Retry reloads only the dashboard content. It dismisses the dialog only after the
        // connectivity check passes; when offline, it keeps the dialog and shows a toast.
        NetworkDialog.RetryCallback callback = new NetworkDialog.RetryCallback() {

            @Override
            public final void onRetry() {
                if (isNetworkConnected()) {
                    loadHomeData(destinationUrl);
                    loadingPopup.dialog.dismiss();

                    return;
                }
                showActivityToast(getActivity(), getString(com.almelor.onedios.R.string.Internetcheck));
            }
        };
        this.loadingPopup = new NetworkDialog(context, null, callback);
        // The width is measured here, before the first request is queued below.
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        this.screenWidth = display.widthPixels;
        double cardWidth = this.screenWidth * 0.75;
        Math.round(cardWidth);

        // Pull to refresh reloads the dashboard when online and shows the internet dialog
        // otherwise. In both cases the spinner is stopped right away instead of waiting for the
        // response.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (isNetworkConnected()) {
                    progressLayout.setVisibility(View.GONE);
                    loadHomeData(destinationUrl);
                } else {
                    loadingPopup.showInternetDialog();
                    showActivityToast(getActivity(), getString(com.almelor.onedios.R.string.Internetcheck));
                }
                refreshLayout.setRefreshing(false);
            }
        });

        // Initial load. When offline, the internet dialog (whose retry repeats this load) and a
        // toast are shown instead.
        if (isNetworkConnected()){
            loadHomeData(this.destinationUrl);
        } else {
            loadingPopup.showInternetDialog();
            showActivityToast(getActivity(), getString(com.almelor.onedios.R.string.Internetcheck));
        }
        // An empty saved background keeps the layout's own background; any other value must parse
        // as a color, as with the status bar.
        if (this.sessionManager.getBg().equals("")) {
        } else {
            this.scrollView.setBackgroundColor(Color.parseColor(this.sessionManager.getBg()));
        }
        return this.rootView;
	}

    /**
     * Queues two independent requests: the dashboard resources for currentUrl and a cart view.
     * Each sits in its own try block, so an encoding failure while building the first URL does not
     * stop the second request.
     */
    public final void loadHomeData(String currentUrl) {
        try {
            Log.e("destinationUrl", currentUrl);
            // The URL combines the user id, destination, both device values, pincode and address
            // id. These fields must be set before this call, as onCreateView does before its first
            // load.
            final String finalUrl = GraphqlQueryBuilder.buildResourcesUrl(userId, currentUrl, deviceToken, deviceTokenPrefix, pincode, addressId);

            AuthenticatedRequest stringRequest = new AuthenticatedRequest(this,finalUrl, new ResourcesResponseListener(this), new ErrorResponseListener(this));
            RequestQueueFactory.newRequestQueue(getContext()).add(stringRequest);

            stringRequest.setRetryPolicy(new FixedRetryPolicy(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {

            String finalUrl1 = GraphqlQueryBuilder.buildCartViewUrl(this.userId, "MainActivity", "");

            ViewCartRequest stringRequest1 = new ViewCartRequest(this,finalUrl1, new ViewCartResponseListener(this),
                    new NoopErrorListener());
            RequestQueueFactory.newRequestQueue(getContext()).add(stringRequest1);

            stringRequest1.setRetryPolicy(new SessionConfig());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                this.errorReporter.logError(e, this.userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Acts only on request code 121 from onCreateView. A grant (0 is PERMISSION_GRANTED) repeats
     * the geocoding done there when permission was already held. A denial or an empty result
     * returns without changes, and no reload is started here in either case.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        switch (i) {
            case 121:
                if (iArr.length > 0 && iArr[0] == 0) {
                    
                    try {
                        this.locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        
                        double latitude = this.getBestLocation().getLatitude();
                        double longitude = this.getBestLocation().getLongitude();
                        // onCreateView has already run loadHomeDataPincode, so geocoding fills the
                        // text only when no address was shown.
                        if (this.currentLocationText.getText().toString().equals("")) {
                            this.geocoder = new ReverseGeocoder(getContext());
                            this.geocoder.resolve(latitude, longitude);
                            this.localityName = ReverseGeocoder.locality;
                            this.areaName = ReverseGeocoder.subLocality;
                            this.pincode = ReverseGeocoder.postalCode;
                            BaseFragment.logDebug("valuevalue123", this.localityName + "-----" + ReverseGeocoder.addressLine);
                            
                            this.currentLocationText.setText(this.areaName + "-" + this.pincode);
                            this.sessionManager.setPincode(this.pincode);
                            String address = this.areaName + "-" + this.pincode;
                            this.sessionManager.setAddress(address);
                        }
                        return;
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseFragment.logDebug("pincode___check", this.currentPincode + "---" + this.pincode + "--" + this.sessionManager.getPincode());
        // Reload only when the saved pincode changed while the fragment was hidden
        if (!this.currentPincode.equals(this.sessionManager.getPincode())) {
            // currentPincode is updated before the tab check, so a change noticed while
            // MainActivity.currentTab is not -1 is consumed without a reload.
            this.currentPincode = this.sessionManager.getPincode();
            int i = MainActivity.currentTab;
            if (i == -1) {
                if (isNetworkConnected()) {
                    // Order matters: loadHomeDataPincode assigns pincode, which loadHomeData then
                    // puts into the dashboard URL.
                    loadHomeDataPincode(this.currentPincode);
                    loadHomeData(this.destinationUrl);
                    return;
                }
                this.loadingPopup.showInternetDialog();
                showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }
        }
    }

    /**
     * A non-null pincode is used as is, and the saved address is shown without geocoding. With
     * null, the tracker's latitude and longitude are reverse geocoded, and the resulting pincode
     * and "area-pincode" address are saved. currentLocationText must already be bound.
     */
    public final void loadHomeDataPincode(String str) {
        
        if (str != null) {
            this.pincode = str;
            BaseFragment.logDebug("addrestggss_", this.sessionManager.getAddress());
            this.currentLocationText.setText(this.sessionManager.getAddress());
            return;
        }
        this.geocoder = new ReverseGeocoder(getContext());
        this.geocoder.resolve(this.locationTracker.getLatitude(), this.locationTracker.getLongitude());
        this.localityName = ReverseGeocoder.locality;
        this.areaName = ReverseGeocoder.subLocality;
        this.pincode = ReverseGeocoder.postalCode;
        BaseFragment.logDebug("valuevalue123", this.localityName + "-----" + ReverseGeocoder.addressLine);
        
        this.currentLocationText.setText(this.areaName + "-" + this.pincode);
        this.sessionManager.setPincode(this.pincode);
        String address = this.areaName + "-" + this.pincode;
        this.sessionManager.setAddress(address);
    }

    /**
     * Only logs the lifecycle event; no requests are cancelled here.
     */
    @Override
    public final void onStop() {
        super.onStop();
        
        BaseFragment.logDebug("onedpisuo__", "onStop");
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; for example, at 480 dpi, 480 / 160 = 3, so
     * 10 dp becomes 30 px.
     */
    public static float dpToPx(float valueInDp, Context context) {
        return (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) * valueInDp;
    }

    /**
     * Only logs the lifecycle event.
     */
    @Override
    public final void onPause() {
        super.onPause();
        
        BaseFragment.logDebug("onedpisuo__", "onpouse");
    }

    /**
     * Invokes the first declared method named freeStorage with 0L and null. It returns after that
     * first match whether the call succeeds or throws, and does nothing when no such method
     * exists; every exception is swallowed.
     */
    public final void clearStorageCache() {
        try {
            PackageManager packageManager = getContext().getPackageManager();
            // freeStorage is hidden, so it is looked up by name
            for (Method method : packageManager.getClass().getDeclaredMethods()) {
                if (method.getName().equals("freeStorage")) {
                    try {
                        method.invoke(packageManager, 0L, null);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the newer of the last GPS and network fixes
    public final Location getBestLocation() {
        // locationManager must be assigned before this runs, as both callers do just beforehand.
        Location lastKnownLocationGPS = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location lastKnownLocationNet = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        
        long j = 0;
        long fineLocationTime = lastKnownLocationGPS != null ? lastKnownLocationGPS.getTime() : 0;
        if (lastKnownLocationNet != null) {
            j = lastKnownLocationNet.getTime();
        }
        // A missing fix counts as time 0. For example, GPS at 5000 ms and network at 3000 ms give
        // 5000 - 3000 = 2000 > 0, so the GPS fix is returned. Equal times or a null GPS fix return
        // the network fix, and null comes back when neither provider has one.
        if (0 < fineLocationTime - j) {
            
            return lastKnownLocationGPS;
        }

        return lastKnownLocationNet;
    }

    /**
     * Only the notification bell (opens CardViewActivity) and the search layout (opens
     * GlobalSearch_Activity) are handled; every other registered view falls through with no
     * action.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != com.almelor.onedios.R.id.Card_notificationBell) {
            if (id == R.id.LL_SearchClick) {
                ActivityNavigator.navigate(getActivity(), new Intent(getContext(), GlobalSearch_Activity.class));
            }
            
        } else {
            ActivityNavigator.navigate(getActivity(), new Intent(getActivity(), CardViewActivity.class));
            CardViewActivity cardViewActivity = CardViewActivity.currentInstance;
        }
    }

    /**
     * Only delegates to the superclass; none of this fragment's fields are written to the bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


}
