/*
 * Rewards dashboard screen: onCreateView turns the device location or the saved pincode into an
 * address stored in AppPreferences, reads tokens and ids from the same session, wires the views
 * and then loads data through requestRewards, or shows the internet dialog when offline.
 * requestRewards sends a GraphQL query through a Volley queue, and its listeners, like the
 * callbacks given to the adapters in the static setters, receive this fragment and so can reach
 * its public fields. onResume refetches when the session pincode no longer matches savedPincode.
 * Location lookups need locationManager to be set before getBestLocation is called.
 */
package app.dashboard;

import android.Manifest;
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
import app.http.RequestQueueFactory;
import app.style.HeaderItem;
import app.home4.HomeBannerAdapter;
import app.home4.ThreeByThreeAdapter;
import app.model.AttachmentItem;
import model.HomeRow;
import app.data.ResourceGroup;
import app.navigation.AppConfig;
import app.navigation.LocationTracker;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by the requestPermissions calls and the case in onRequestPermissionsResult; the two
     * must match or a granted permission never triggers the address lookup.
     */
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 121;

    public RecyclerView rewardsRecycler;
    public RecyclerView headerRecycler;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Static, so each onCreateView overwrites them and every instance sees the frames of the
     * latest inflated view.
     */
    public static FrameLayout providerFrame, gradientFrame;
    public String pincode, deviceToken = "", accessToken = "", userId, savedPincode, authHeader, addressId, countryName,
            cityName;
    public LinearLayout progressLayout, locationLayout, headerLayout;
    public JSONObject rewardData, pointsData, detailsData, sectionData, headerData, bannerData, extraData, promoData,
            metaData, balanceData, tierData, bannerInfo, cardData, walletData, activityData, statusData, profileData,
            offerData, couponData, giftData, summaryData, historyData;
    public RelativeLayout pincodeLayout, currentLocationLayout;
    public NestedScrollView scrollView;
    public ErrorLogger errorLogger;
    public AppPreferences session;
    public JSONArray rewardArray, itemArray, sectionArray, listArray, promoArray, pointsArray, bannerArray, detailsArray, categoryArray,
        couponArray, tierArray, balanceArray, offerArray, activityArray, historyArray;
    public LinearLayout submitLayout;

    public LocationManager locationManager;
    public BottomNavigationView bottomNav;
    /**
     * screenWidth holds the display width in pixels from onCreateView and is passed to
     * HomeBannerAdapter; it is 0 until then.
     */
    public int loadingFlag = 0, screenWidth;
    public LocationTracker geoHelper;
    public ReverseGeocoder addressResolver;
    public NetworkDialog dialog;
    public TextView locationText;
    public View rootView;
    public ThreeByThreeAdapter headerAdapter;
    public ArrayList<HeaderItem> headerItems;
    public ArrayList<HomeRow> rewardList;
    /**
     * Emptied on each online swipe refresh before the rewards are requested again.
     */
    public final ArrayList<HomeRow> cachedRewards = new ArrayList<>();
    public ArrayList<ResourceGroup> rewardItems = new ArrayList<>();
    public final ArrayList<AttachmentItem> attachmentItems = new ArrayList<>();
    public String addessLine1, addessLine2;
    public String destinationType, destinationPe, selectedTitle, selectedQuery;
    public ArrayList tempList;
    public JSONObject rootObj, dataObj, resourcesMulti, responseInfo, currentGroup, sectionInfo, sectionTitleItem, titleInfo, metaObject, colorObject, rackObject, coverObject, rackTitleInfo, rackTitleItem, footerInfo, footerItem, rackMetaObject, detailObject, rackDetailObject, rackDetailMetaObject, cellObject, attachmentObject;
    public JSONArray dataArray, titleArray, metaArray, metaValues, racks, imageArray, sectionTitleArray, footerTitleArray, rackMetaArray, rackMetaValues, rackTitleArray, rackDetails, rackDetailMetas, cellValues, attachments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.rewards_fragment_update, container, false);
        session = new AppPreferences(getContext());
        new Geocoder(getContext());
        new MainActivity();
        geoHelper = new LocationTracker(getContext());
        locationText = rootView.findViewById(R.id.currentLocTv);

        // Without fine-location permission, the permission is requested and the address is
        // resolved later in onRequestPermissionsResult under code 121; with it, the address is
        // resolved here at once.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSION_REQUEST_CODE_LOCATION);


            } else {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSION_REQUEST_CODE_LOCATION);

            }
        } else {

            try {
                // locationManager must be set before getBestLocation runs. If neither provider has
                // a last known fix, getBestLocation returns null and getLatitude throws, which the
                // catch below absorbs.
                locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
                double lat = getBestLocation().getLatitude();
                double lon = getBestLocation().getLongitude();

                // Only an empty location text is filled, so an address already shown is kept.
                if (locationText.getText().toString().equals("")) {
                    addressResolver = new ReverseGeocoder(getContext());
                    addressResolver.resolve(lat, lon);
                    // resolve fills static fields on ReverseGeocoder that are read straight after;
                    // the saved address is city, a dash and pincode, so subLocality Andheri with
                    // postal code 400053 is stored as Andheri-400053.
                    countryName = ReverseGeocoder.locality;
                    cityName = ReverseGeocoder.subLocality;
                    pincode = ReverseGeocoder.postalCode;
                    String locality = ReverseGeocoder.addressLine;

                    BaseFragment.logDebug("valuevalue123", countryName + "-----" + locality);
                    locationText.setText(cityName + "-" + pincode);
                    session.setPincode(pincode);
                    String addressLine = cityName + "-" + pincode;
                    session.setAddress(addressLine);

                }

            } catch (Exception e) {
                // Any failure here leaves the location text and session as they were; applyPincode
                // below still runs with whatever pincode is saved.
                e.fillInStackTrace();

            }

        }

        // applyPincode may resolve and store a pincode when none is saved, so the session is read
        // again afterwards; savedPincode then matches the session and the first onResume does not
        // refetch.
        savedPincode = session.getPincode();
        applyPincode(savedPincode);
        savedPincode = session.getPincode();
        AppConfig.flag = "0";
        errorLogger = new ErrorLogger(requireActivity(), session);
        authHeader = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        deviceToken = session.getDeviceTokenId();
        BaseFragment.logDebug("device_token___", deviceToken);
        accessToken = session.getDeviceInfo();
        session.setOrderNo("Order");
        userId = session.getId();
        pincode = session.getPincode();
        addressId = session.getAddressId();
        session.setHome();
        session.getPosition();
        BaseFragment.logDebug("userID_", userId);

        String strHeaderColor = session.getStatusBarColor();
        BaseFragment.logDebug("hdeaderColor-----", strHeaderColor);
        // An empty stored color gives a transparent status bar; any other value goes to
        // Color.parseColor, which accepts forms such as #1A73E8 and throws
        // IllegalArgumentException for text it cannot parse.
        if (!strHeaderColor.equals("")) {
            requireActivity().getWindow().setStatusBarColor(Color.parseColor(strHeaderColor));
        } else {
            requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        progressLayout = rootView.findViewById(R.id.progressing_data);

        rewardsRecycler = rootView.findViewById(R.id.dashboardMainRecycler);
        headerRecycler = rootView.findViewById(R.id.dashboardHeaderRecycler);

        LinearLayout contentWrapper = rootView.findViewById(R.id.content_wrapper);
        scrollView = rootView.findViewById(R.id.nestedScrollV);
        refreshLayout = rootView.findViewById(R.id.deshbordRefresh);
        headerLayout = rootView.findViewById(R.id.headerofreward);
        providerFrame = rootView.findViewById(R.id.fmLay_sprovider);
        gradientFrame = rootView.findViewById(R.id.fmLay_sprovider_gradient);
        gradientFrame.setVisibility(View.GONE);
        locationLayout = rootView.findViewById(R.id.locationDeshboard_DBF);
        RecyclerView providerListRecycler = rootView.findViewById(R.id.selectAdd_providerSc);
        RelativeLayout searchLayout = rootView.findViewById(R.id.rv_add_RL);
        EditText findAddressPincode = rootView.findViewById(R.id.pincodeAddAddresses);
        pincodeLayout = rootView.findViewById(R.id.RL_pincode);
        currentLocationLayout = rootView.findViewById(R.id.useMyCurrentLoc_RL);

        submitLayout = rootView.findViewById(R.id.SubmitDocumentsBtn);
        FrameLayout providerPincodeFrame = rootView.findViewById(R.id.fmLay_sproviderPincode);
        locationLayout.setOnClickListener(this);
        pincodeLayout.setOnClickListener(this);
        currentLocationLayout.setOnClickListener(this);
        providerFrame.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        gradientFrame.setOnClickListener(this);

        refreshLayout.setRefreshing(false);
        // These views are looked up in the activity's main layout, not in this fragment: the top
        // toolbar card is hidden while the bottom card and navigation view are shown.
        View bottomNavigation = requireActivity().findViewById(R.id.main);
        CardView toolbar = bottomNavigation.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        CardView bottom = bottomNavigation.findViewById(R.id.card_bottom);
        bottom.setVisibility(View.VISIBLE);
        bottomNav = bottomNavigation.findViewById(R.id.bottom_nav_view);
        bottomNav.setVisibility(View.VISIBLE);
        // Retry action of the offline dialog: when the network is back it loads the rewards and
        // dismisses the dialog, otherwise it only shows a toast and leaves the dialog open.
        dialog = new NetworkDialog(getContext(), null, () -> {
            if (isNetworkConnected()) {
                requestRewards();
                dialog.dialog.dismiss();
            } else {
                BaseFragment.showActivityToast(requireActivity(), getString(R.string.Internetcheck));
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in pixels of the default display, handed to the banner adapter in
        // setRewardsAdapter.
        screenWidth = metrics.widthPixels;
        Math.round(screenWidth * 0.75);

        // Pull to refresh: online, the cached rows are cleared and the rewards requested again;
        // offline, the dialog and a toast appear. In both cases the spinner stops straight away,
        // not when the response arrives.
        refreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected()) {
                cachedRewards.clear();

                progressLayout.setVisibility(View.GONE);
                requestRewards();
            } else {
                dialog.showInternetDialog();
                BaseFragment.showActivityToast(requireActivity(), getString(R.string.Internetcheck));
            }
            refreshLayout.setRefreshing(false);
        });
        // First load when the view is created; without network nothing is requested until the
        // dialog retry or a refresh.
        if (isNetworkConnected()) {
            requestRewards();
        } else {
            dialog.showInternetDialog();
            BaseFragment.showActivityToast(requireActivity(), getString(R.string.Internetcheck));
        }

        String bg = session.getBg();
        // The scroll background changes only when a color is stored; an empty value keeps the
        // layout's own background.
        if (!bg.equals("")) {
            scrollView.setBackgroundColor(Color.parseColor(bg));
        }

        return rootView;
    }

    public final void requestRewards() {
        try {
            // The query combines user id, the Rewards3 name, device token, device info, pincode
            // and address id as read in onCreateView, so those fields must be set first. If
            // building it throws UnsupportedEncodingException, nothing is sent.
            String query = GraphqlQueryBuilder.buildQuery(userId, "Rewards3", deviceToken, accessToken, pincode, addressId);
            Request request = new AuthorizedRequest(this, query, new ResourcesListener(this), new RefreshErrorListener(this));
            // Each call creates a new request queue from RequestQueueFactory and adds one
            // AuthorizedRequest whose success and error listeners both hold this fragment.
            RequestQueueFactory.newRequestQueue(getContext()).add(request);
            request.setRetryPolicy(new LongTimeoutRetryPolicy(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void requestSection(RewardsFragment fragment, String query) {
        // The progress dialog is shown before the BrandsRequest is queued; no retry policy is set
        // for it here.
        fragment.showFragmentProgressDialog(fragment.getContext());
        BrandsRequest request = new BrandsRequest(fragment, query, new BrandsResponseListener(fragment),
                new BrandsErrorListener(fragment));
        RequestQueueFactory.newRequestQueue(fragment.getContext()).add(request);
    }

    public static void setRewardsAdapter(RewardsFragment fragment, ArrayList list) {
        // Rows are laid out vertically by HomeBannerAdapter with the stored screen width; the
        // navigation and fragment-reference callbacks both receive the same fragment.
        fragment.rewardsRecycler.setLayoutManager(
                new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
        HomeBannerAdapter adapter = new HomeBannerAdapter(fragment.getContext(), list, fragment.screenWidth,
                new NavigationCallback(fragment), new FragmentRef(fragment));
        fragment.rewardsRecycler.setAdapter(adapter);
    }

    public static void setHeaderAdapter(RewardsFragment fragment, ArrayList list) {
        // Header items scroll horizontally; the adapter is kept in headerAdapter, and ListHolder
        // gets the same list object the adapter shows.
        fragment.headerRecycler.setLayoutManager(
                new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        fragment.headerAdapter = new ThreeByThreeAdapter(fragment.getContext(), list,
                new ListHolder(fragment, list));
        fragment.headerRecycler.setAdapter(fragment.headerAdapter);
    }

    // Shows the saved address, or resolves one from the tracked location when no pincode is saved.
    public final void applyPincode(String pincode) {
        // Any non-null pincode counts as saved, including an empty one, and the text shows the
        // stored address rather than one built from the pincode.
        if (pincode != null) {
            this.pincode = pincode;
            BaseFragment.logDebug("addrestggss_", session.getAddress());
            locationText.setText(session.getAddress());

        } else {
            // No saved pincode: the coordinates from LocationTracker are reverse geocoded and the
            // result is written to the field, the view and the session, so the next session read
            // returns what was resolved.
            addressResolver = new ReverseGeocoder(getContext());
            addressResolver.resolve(geoHelper.getLatitude(), geoHelper.getLongitude());
            countryName = ReverseGeocoder.locality;
            cityName = ReverseGeocoder.subLocality;
            this.pincode = ReverseGeocoder.postalCode;
            String locality = ReverseGeocoder.addressLine;

            BaseFragment.logDebug("valuevalue123", countryName + "-----" + locality);
            locationText.setText(cityName + "-" + this.pincode);
            session.setPincode(this.pincode);
            String addressLine = cityName + "-" + this.pincode;
            session.setAddress(addressLine);
        }
    }

    // Returns the more recent of the last known GPS and network locations.
    public final Location getBestLocation() {
        // getLastKnownLocation throws SecurityException without location permission, so callers
        // run this inside a try block after the permission check.
        Location gpslocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // A missing fix counts as time 0. Example: GPS at 1000 ms and network at 900 ms gives 100,
        // so GPS wins; equal times, or no GPS fix, return the network fix; with neither, null is
        // returned.
        long GPSLocationTime = 0;
        if (gpslocation != null) {
            GPSLocationTime = gpslocation.getTime();
        }

        long NetLocationTime = 0;

        if (networkLocation != null) {
            NetLocationTime = networkLocation.getTime();
        }

        if (0 < GPSLocationTime - NetLocationTime) {
            return gpslocation;
        } else {
            return networkLocation;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Only code 121 is handled. An empty grantResults array, as on a cancelled request, or a
        // denial leaves the location text unchanged.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_LOCATION:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // Same lookup as in onCreateView once permission is granted; a failure,
                        // such as no last known location, is absorbed by the catch.
                        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
                        double lat = getBestLocation().getLatitude();
                        double lon = getBestLocation().getLongitude();

                        if (locationText.getText().toString().equals("")) {
                            addressResolver = new ReverseGeocoder(getContext());
                            addressResolver.resolve(lat, lon);
                            countryName = ReverseGeocoder.locality;
                            cityName = ReverseGeocoder.subLocality;
                            pincode = ReverseGeocoder.postalCode;
                            String locality = ReverseGeocoder.addressLine;

                            BaseFragment.logDebug("valuevalue123", countryName + "-----" + locality);
                            locationText.setText(cityName + "-" + pincode);
                            session.setPincode(pincode);
                            String addressLine = cityName + "-" + pincode;
                            session.setAddress(addressLine);
                        }

                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseFragment.logDebug("pincode___check", savedPincode+"---" + pincode+
                "--"+session.getPincode());
        // savedPincode is what this screen last loaded with; a different session value, compared
        // null-safely through Objects.equals, means the pincode was changed elsewhere. Example:
        // saved 400053 and session 560001 updates savedPincode and, on tab value -1 and online,
        // applies 560001 and requests the rewards again.
        String spincode = session.getPincode();
        if (!java.util.Objects.equals(savedPincode, spincode)) {
            // savedPincode is updated before the tab and network checks, so a change seen while on
            // another tab or offline is not retried on the next resume.
            savedPincode = session.getPincode();
            if (MainActivity.currentTab == -1) {
                if (isNetworkConnected()) {
                    applyPincode(savedPincode);
                    requestRewards();
                } else {
                    dialog.showInternetDialog();
                    BaseFragment.showActivityToast(requireActivity(), getString(R.string.Internetcheck));
                }
            }
            
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: 10 dp on a 480 dpi screen gives 10 × 3 = 30
     * px.
     */
    public static float dpToPx(float dp, Context context) {
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }


    @Override
    public void onPause() {
        super.onPause();
        BaseFragment.logDebug("onedpisuo__", "onpouse");
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseFragment.logDebug("onedpisuo__", "onStop");
    }

    // Invokes the hidden PackageManager freeStorage method through reflection.
    public final void freeStorageSpace() {


        PackageManager pm;
        Method[] methods;
        try {

            pm = getContext().getPackageManager();
            // getDeclaredMethods lists only the methods declared by the runtime PackageManager
            // class itself, in no set order; if fetching them fails the method returns without
            // doing anything.
            methods = pm.getClass().getDeclaredMethods();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        for (Method m : methods) {
            // Only the first method named freeStorage is invoked, with desiredFreeStorage 0 and
            // null as the second argument; the loop stops after it whether or not the call
            // succeeds, and any exception from invoke is dropped.
            if (m.getName().equals("freeStorage")) {

                try {
                    long desiredFreeStorage = 0;
                    m.invoke(pm, desiredFreeStorage, null);
                } catch (Exception e) {

                }
                break;
            }
        }
    }

}
