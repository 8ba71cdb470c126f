/*
 * Shows the shop home screen and loads its data. When location permission is granted, onCreateView
 * turns the newer last-known fix into an area and pincode through ReverseGeocoder and saves them
 * in AppPreferences. It then reads the user keys from those preferences, binds the views and calls
 * loadHomeData, which queues a resources request and a cart request whose URLs come from
 * GraphqlQueryBuilder. onResume may repeat that load when the saved pincode has changed. A
 * destination tap reaches fetchShopData through DestinationCallback, gated by destinationCount,
 * and public static getters and setters expose the fragment's views and lists to other classes.
 */
package app.brands;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home2.HomeBannerAdapter;
import app.home2.ShopHeaderAdapter;
import app.http.RequestQueueFactory;
import app.model.Banner;
import app.model.Category;
import app.model.AttachmentItem;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.LocationTracker;
import app.servicemodel.ProductDetails;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The requestPermissions calls and the case in onRequestPermissionsResult must use the same
     * code, or the grant result is never handled.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 121;

    public View rootView;
    public AppPreferences userPrefs;
    public LocationManager locationManager;
    public ReverseGeocoder geocoder;
    public ErrorLogger errorReporter;
    public LocationTracker gpsTracker;
    /**
     * deviceToken and lastCity start as "", and the other strings start as null; onCreateView
     * fills them from preferences before its first call to loadHomeData.
     */
    public String accessToken, userKey, userId, deviceToken = "", lastCity = "";
    public String destinationType, destinationId, pincode, city, area, pincodeValue;
    public final ArrayList<Category> itemList = new ArrayList<>();
    public final ArrayList<AttachmentItem> offerList = new ArrayList<>();
    public ArrayList<ProductDetails> providerList;
    public ArrayList<Banner> bannerList;
    public ArrayList<Category> categoryList;
    public LinearLayout progressLayout, locationDashboardLayout, submitDocumentsButton;
    /**
     * These are static, so each onCreateView overwrites them and they point at the views of the
     * most recently created instance; DestinationCallback reads the gradient layout through the
     * class, not through an instance.
     */
    public static FrameLayout sproviderGradientLayout, sproviderLayout;
    public BottomNavigationView bottomNavView;
    public TextView locationText;
    public JSONObject shopJson, settingsJson, serviceJson, bannerJson, offerJson, categoryJson, providerJson, addressJson, walletJson, couponJson, profileJson, historyJson, rewardJson, supportJson, notifyJson, cartJson, orderJson, detailJson;
    public JSONArray serviceArray, bannerArray, offerArray, categoryArray, providerArray, addressArray, nearbyArray, profileArray, historyArray, cartArray, orderArray, detailArray;
    public RecyclerView dashboardMainRecycler, dashboardHeaderRecycler;
    public ShopHeaderAdapter headerAdapter;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout pincodeLayout, useCurrentLocLayout;
    /**
     * Set in pixels from the default display in onCreateView before the first loadHomeData call;
     * setupMainRecycler passes it to HomeBannerAdapter.
     */
    public int screenWidth;
    public final ArrayList<SearchResult> cartItems = new ArrayList<>();
    public ProductDetails selectedProvider;
    public NetworkDialog locationDialog;
    /**
     * A value of 0 lets a destination tap start a request. DestinationCallback raises it to 1, and
     * either ResetRunnable or resetRequestFlag returns it to 0.
     */
    public int destinationCount = 0;

    /**
     * Shows the progress dialog first, then queues a BrandsRequest that carries a success listener
     * and an error listener. Each call gets its queue from RequestQueueFactory.newRequestQueue,
     * and getContext() returns null once the fragment is detached, so this only works while it is
     * attached.
     */
    public static void fetchShopData(ShopFragment shopFragment, String url) {
        shopFragment.showFragmentProgressDialog(shopFragment.getContext());
        BrandsRequest request = new BrandsRequest(shopFragment, url, new BrandsResponseListener(shopFragment), new DismissErrorListener(shopFragment));
        RequestQueueFactory.newRequestQueue(shopFragment.getContext()).add(request);
    }

    /**
     * Builds a vertical list whose adapter gets a new DestinationCallback and ItemClickListener on
     * every call, so taps in the banner list come back to this fragment. screenWidth must already
     * be set.
     */
    public static void setupMainRecycler(ShopFragment shopFragment, ArrayList bannerList) {
        shopFragment.dashboardMainRecycler.setLayoutManager(new LinearLayoutManager(shopFragment.getContext(), LinearLayoutManager.VERTICAL, false));
        Context context = shopFragment.getContext();
        int screenWidth = shopFragment.screenWidth;
        HomeBannerAdapter adapter = new HomeBannerAdapter(context, bannerList, screenWidth, new DestinationCallback(shopFragment), new ItemClickListener(shopFragment));
        shopFragment.dashboardMainRecycler.setAdapter(adapter);
    }

    /**
     * Builds a horizontal list and stores the adapter in headerAdapter. The same list is given
     * both to the adapter and to its CategoryListener.
     */
    public static void setupHeaderRecycler(ShopFragment shopFragment, ArrayList providerList) {

        shopFragment.dashboardHeaderRecycler.setLayoutManager(new LinearLayoutManager(shopFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        shopFragment.headerAdapter = new ShopHeaderAdapter(shopFragment.getContext(), providerList, new CategoryListener(shopFragment, providerList));


        shopFragment.dashboardHeaderRecycler.setAdapter(shopFragment.headerAdapter);


    }

    /**
     * Order matters here: preferences are created first because every later step reads them, and
     * location is resolved before the pincode is read back so that a freshly geocoded pincode is
     * the one used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.shop_fragment, container, false);
        userPrefs = new AppPreferences(getContext());
        new Geocoder(getContext());
        MainActivity mainActivity = new MainActivity();
        gpsTracker = new LocationTracker(getContext());
        locationText = rootView.findViewById(R.id.currentLocTv);
        // A result other than 0 (PERMISSION_GRANTED) asks for the permission. The grant then
        // arrives in onRequestPermissionsResult, which repeats the geocoding done in the else
        // branch.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else {
            try {
                locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                // locationManager must be set before getBestLocation runs. If that method returns
                // null, the resulting exception is caught below and locationText stays as it was.
                double latitude = getBestLocation().getLatitude();
                double longitude = getBestLocation().getLongitude();

                // Geocoding runs only while the location text is empty, so a location already on
                // screen is not replaced.
                if (locationText.getText().toString().equals("")) {

                    geocoder = new ReverseGeocoder(getContext());
                    geocoder.resolve(latitude, longitude);
                    // These results are read from static fields right after resolve(latitude,
                    // longitude), so they hold whatever that call left.
                    city = ReverseGeocoder.locality;
                    area = ReverseGeocoder.subLocality;
                    pincodeValue = ReverseGeocoder.postalCode;
                    String address = ReverseGeocoder.addressLine;
                    logDebug("valuevalue123", city + "-----" + address);


                    // The label is area and pincode joined by a dash; for example, "Park Street"
                    // and "700016" give "Park Street-700016". A null part is printed as "null".
                    // The same text is saved as the address that showLocation later shows.
                    locationText.setText(area + "-" + pincodeValue);
                    userPrefs.setPincode(pincodeValue);
                    userPrefs.setAddress(area + "-" + pincodeValue);

                }

            } catch (Exception e) {
                // fillInStackTrace only records the trace, so any failure is dropped and the
                // pincode already in preferences stays in use.
                e.fillInStackTrace();
            }
        }


        // A null pincode makes showLocation geocode from gpsTracker and save the result; a
        // non-null one just shows the saved address.
        pincode = userPrefs.getPincode();
        showLocation(pincode);
        AppConfig.mode = "0";

        errorReporter = new ErrorLogger(getActivity(), userPrefs);
        accessToken = AuthHeaders.withAccessToken(userPrefs, new StringBuilder("Bearer "));
        deviceToken = userPrefs.getDeviceTokenId();
        logDebug("device_token___", deviceToken);
        lastCity = userPrefs.getDeviceInfo();
        userPrefs.setOrderNo("Order");
        userKey = userPrefs.getId();
        // This is read back from preferences. Both geocoding paths store pincodeValue there, so it
        // matches the value loadHomeData will send.
        pincodeValue = userPrefs.getPincode();
        userId = userPrefs.getAddressId();

        userPrefs.setHome();
        userPrefs.getPosition();
        logDebug("userID_", userKey);

        String headerColor = userPrefs.getStatusBarColor();

        logDebug("hdeaderColor-----", headerColor);
        // An empty preference gives a transparent status bar. Any other value must be a color
        // string that Color.parseColor accepts, such as "#FF5722", or parseColor throws
        // IllegalArgumentException.
        if (!headerColor.equals("")) {
            getActivity().getWindow().setStatusBarColor(Color.parseColor(headerColor));
        } else {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        progressLayout = rootView.findViewById(R.id.progressing_data);
        dashboardMainRecycler = rootView.findViewById(R.id.dashboardMainRecycler);
        dashboardHeaderRecycler = rootView.findViewById(R.id.dashboardHeaderRecycler);


        LinearLayout contentWrapper = rootView.findViewById(R.id.content_wrapper);
        scrollView = rootView.findViewById(R.id.nestedScrollV);
        refreshLayout = rootView.findViewById(R.id.deshbordRefresh);
        sproviderLayout = rootView.findViewById(R.id.fmLay_sprovider);
        sproviderGradientLayout = rootView.findViewById(R.id.fmLay_sprovider_gradient);
        // The gradient layout starts hidden.
        sproviderGradientLayout.setVisibility(View.GONE);

        locationDashboardLayout = rootView.findViewById(R.id.locationDeshboard_DBF);
        RecyclerView recyclerProviders = rootView.findViewById(R.id.selectAdd_providerSc);

        RelativeLayout btnAddAddress = rootView.findViewById(R.id.rv_add_RL);
        EditText pincodeAddAddresses = rootView.findViewById(R.id.pincodeAddAddresses);
        pincodeLayout = rootView.findViewById(R.id.RL_pincode);
        useCurrentLocLayout = rootView.findViewById(R.id.useMyCurrentLoc_RL);
        submitDocumentsButton = rootView.findViewById(R.id.SubmitDocumentsBtn);


        FrameLayout sproviderPincode = rootView.findViewById(R.id.fmLay_sproviderPincode);


        // All six views send their clicks to this fragment's onClick.
        locationDashboardLayout.setOnClickListener(this);
        pincodeLayout.setOnClickListener(this);
        useCurrentLocLayout.setOnClickListener(this);
        sproviderLayout.setOnClickListener(this);
        submitDocumentsButton.setOnClickListener(this);
        sproviderGradientLayout.setOnClickListener(this);

        refreshLayout.setRefreshing(false);
        // Reaches into the host activity's layout under R.id.main to hide the toolbar card and
        // show the bottom card and navigation, so the host must contain all three views.
        View contents = getActivity().findViewById(R.id.main);
        CardView toolbarCardView = contents.findViewById(R.id.toolbar);
        toolbarCardView.setVisibility(View.GONE);
        CardView cardBottom = contents.findViewById(R.id.card_bottom);
        cardBottom.setVisibility(View.VISIBLE);
        bottomNavView = contents.findViewById(R.id.bottom_nav_view);
        bottomNavView.setVisibility(View.VISIBLE);
        // The retry action reloads and dismisses the dialog when a network is available; otherwise
        // it only shows a toast, and the dialog stays open.
        locationDialog = new NetworkDialog(getContext(), null, () -> {
            if (isNetworkConnected()) {
                loadHomeData();
                locationDialog.dialog.dismiss();
            } else {
                showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // Three quarters of the screen width, rounded; a 1080-pixel-wide screen gives 810.
        long bannerCardHeight = Math.round(screenWidth * 0.75);
        // Before reloading, this clears itemList and hides the progress layout. The refresh
        // spinner stops right away in both branches, whether or not the request has finished.
        refreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected()) {
                itemList.clear();
                progressLayout.setVisibility(View.GONE);
                loadHomeData();
            } else {
                locationDialog.showInternetDialog();
                showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }
            refreshLayout.setRefreshing(false);

        });

        // This is the first load. Without a network, the dialog's retry action performs it later.
        if (isNetworkConnected()) {
            loadHomeData();
        } else {
            locationDialog.showInternetDialog();
            showActivityToast(getActivity(), getString(R.string.Internetcheck));
        }
        // The background color is optional; an empty preference keeps the layout's own background.
        if (!userPrefs.getBg().equals("")) {
            scrollView.setBackgroundColor(Color.parseColor(userPrefs.getBg()));
        }


        return rootView;

    }

    /**
     * Sends two independent requests, each in its own try block, so a failure building one URL
     * does not stop the other. Only a failure of the cart request is also passed to errorReporter.
     */
    public void loadHomeData() {

        try {
            // Uses userKey, deviceToken, lastCity, pincodeValue and userId, all of which
            // onCreateView reads from preferences before its first call here.
            String requestUrl = GraphqlQueryBuilder.buildResourcesMultiUrl(userKey, "Shop3", deviceToken, lastCity, pincodeValue, userId);
            Request request = new AuthorizedRacksRequest(ShopFragment.this, requestUrl, new RacksResponseListener(ShopFragment.this), new RacksErrorListener(ShopFragment.this));
            RequestQueueFactory.newRequestQueue(getContext()).add(request);
            request.setRetryPolicy(new RacksRetryPolicy(ShopFragment.this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            String url = GraphqlQueryBuilder.buildCartViewUrl(userKey, "MainActivity", "");
            // The cart request uses a no-op-named EmptyErrorListener and LongTimeoutRetryPolicy
            // instead of the Racks handlers used above.
            Request request = new CartRequest(ShopFragment.this, url, new CartResponseListener(ShopFragment.this), new EmptyErrorListener());
            RequestQueueFactory.newRequestQueue(getContext()).add(request);
            request.setRetryPolicy(new app.myproducts.handlers.LongTimeoutRetryPolicy());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // logError can itself throw UnsupportedEncodingException, which is caught
                // separately here.
                errorReporter.logError(e, userKey, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

        }


    }

    /**
     * Only the location request code is handled. On a grant it repeats onCreateView's geocoding;
     * on a denial or a cancelled request, which leaves grantResults empty, it does nothing and the
     * location from preferences stays in place.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        double latitude = getBestLocation().getLatitude();
                        double longitude = getBestLocation().getLongitude();

                        if (locationText.getText().toString().equals("")) {

                            geocoder = new ReverseGeocoder(getContext());
                            geocoder.resolve(latitude, longitude);
                            city = ReverseGeocoder.locality;
                            area = ReverseGeocoder.subLocality;
                            pincodeValue = ReverseGeocoder.postalCode;
                            logDebug("valuevalue123", city + "-----" + ReverseGeocoder.addressLine);


                            locationText.setText(area + "-" + pincodeValue);
                            userPrefs.setPincode(pincodeValue);
                            userPrefs.setAddress(area + "-" + pincodeValue);
                        }

                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                }
                return;
        }
    }

    /**
     * Objects.equals compares the kept pincode with the saved one safely even when either is null.
     * The field is updated even when no reload happens, because the tab index is not -1, so a
     * later resume will not retry that change.
     */
    @Override
    public void onResume() {
        super.onResume();


        logDebug("pincode___check", pincode + "---" + pincodeValue + "--" + userPrefs.getPincode());
        String real_pincode = userPrefs.getPincode();

        if (!Objects.equals(pincode, real_pincode)) {
            pincode = userPrefs.getPincode();
            if (MainActivity.currentTab == -1)
                if (isNetworkConnected()) {

                    showLocation(pincode);
                    loadHomeData();

                } else {
                    locationDialog.showInternetDialog();
                    showActivityToast(getActivity(), getString(R.string.Internetcheck));
                }
        }
    }


    /**
     * A non-null pincode becomes pincodeValue and the saved address is shown. A null pincode
     * triggers geocoding from gpsTracker's coordinates, and the result is saved, so the next call
     * with the saved pincode takes the first branch.
     */
    public void showLocation(String pincode) {
        if (pincode != null) {

            pincodeValue = pincode;
            logDebug("addrestggss_", userPrefs.getAddress());
            locationText.setText(userPrefs.getAddress());
        } else {
            geocoder = new ReverseGeocoder(getContext());
            geocoder.resolve(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            city = ReverseGeocoder.locality;
            area = ReverseGeocoder.subLocality;
            pincodeValue = ReverseGeocoder.postalCode;
            logDebug("valuevalue123", city + "-----" + ReverseGeocoder.addressLine);


            locationText.setText(area + "-" + pincodeValue);
            userPrefs.setPincode(pincodeValue);
            userPrefs.setAddress(area + "-" + pincodeValue);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        logDebug("onedpisuo__", "onStop");
    }

    /**
     * These public static getters and setters hand the fields out to other classes; the setters
     * store the list reference they are given.
     */
    public static ArrayList<AttachmentItem> getOfferList(ShopFragment ob) {
        return ob.offerList;
    }

    public static AppPreferences getUserPrefs(ShopFragment ob) {
        return ob.userPrefs;
    }

    public static ArrayList<Banner> getBannerList(ShopFragment ob) {
        return ob.bannerList;
    }

    public static SwipeRefreshLayout getRefreshLayout(ShopFragment ob) {
        return ob.refreshLayout;
    }

    public static ArrayList<ProductDetails> getProviderList(ShopFragment ob) {
        return ob.providerList;
    }

    public static LinearLayout getLocationDashboardLayout(ShopFragment ob) {
        return ob.locationDashboardLayout;
    }

    public static NestedScrollView getScrollView(ShopFragment ob) {
        return ob.scrollView;
    }

    public static LinearLayout getProgressLayout(ShopFragment ob) {
        return ob.progressLayout;
    }

    public static ArrayList<Category> getCategoryList(ShopFragment ob) {
        return ob.categoryList;
    }

    /**
     * Reopens the destination gate at once, just as ResetRunnable does after its delay.
     */
    public static void resetRequestFlag(ShopFragment shopFragment) {
        shopFragment.destinationCount = 0;
    }

    public static void setBannerList(ShopFragment Ob, ArrayList bannerList) {
        Ob.bannerList = bannerList;
    }

    public static void setProviderList(ShopFragment Ob, ArrayList providerList) {
        Ob.providerList = providerList;
    }

    public static void setCategoryList(ShopFragment Ob, ArrayList categoryList) {
        Ob.categoryList = categoryList;
    }

    /**
     * densityDpi is cast to float, so the division keeps fractions; at 480 dpi, 10 dp gives 480 /
     * 160 × 10 = 30 px.
     */
    public static float dpToPx(float dp, Context context) {

        float px = (float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT * dp;
        return px;
    }


    @Override
    public void onPause() {
        super.onPause();
        logDebug("onedpisuo__", "onpouse");
    }

    // Asks the package manager, through its hidden freeStorage method, to free cached storage.
    public void clearFreeStorage() {


        // Scans the methods declared on the package manager's runtime class and calls the first
        // one named freeStorage with 0L and a null String. Any exception, including a mismatch of
        // parameters, is ignored, and the loop stops after that first match either way.
        PackageManager pm = getContext().getPackageManager();
        Method[] methods = pm.getClass().getDeclaredMethods();

        for (Method m : methods) {
            if (!m.getName().equals("freeStorage")) {
                continue;
            }

            try {
                m.invoke(pm, 0L, (String) null);
            } catch (Exception ignored) {
            }

            break;
        }


    }

    // Returns the more recent of the last known GPS and network fixes.
    @SuppressLint("MissingPermission")
    public Location getBestLocation() {
        // A missing fix counts as time 0, and a tie goes to the network fix. With GPS at 1000 and
        // network at 2000 the network fix is returned, and when both are missing the result is
        // null. Callers only reach this after the permission check or grant.
        Location gpslocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        long gpsTime = gpslocation != null ? gpslocation.getTime() : 0L;
        long networkTime = networkLocation != null ? networkLocation.getTime() : 0L;
        if (gpsTime - networkTime > 0L) {
            return gpslocation;
        }
        return networkLocation;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
