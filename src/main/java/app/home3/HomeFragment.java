/*
 * Builds a home dashboard whose sections ("racks") come from a server resources query, with a
 * location bar showing "city-pincode" and sheets for picking a saved address, typing a pincode or
 * using the current position. onCreateView reads session values from AppPreferences and wires the
 * views and listeners. It then either calls loadHomeContent for fresh data or redraws the racks
 * cached in preferences. fetchDashboardResources turns the resources response into HomeSection
 * objects, caches them with saveRack and hands them to bindRackAdapter. Every location path writes
 * pincode, cityName, the location text and the stored pincode/address, and a changed pincode later
 * triggers a new resources query. Static accessors and helper callbacks that receive the fragment
 * let listener code reach its lists, views and preferences.
 */
package app.home3;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.ReverseGeocoder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home5.HomeSectionAdapter;
import app.http.RequestQueueFactory;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.LocationTracker;
import app.search.listeners.AppDelegate;
import app.model.AttachmentItem;
import model.BannerItem;
import app.model.HomeSection;
import model.HeaderData;
import app.style.BannerMeta;
import app.style.FooterBlock;
import style.RackTitleItem;
import app.style.HeaderBlock;
import app.style.HeaderItem;
import a5.CardMeta;
import details.TitleRack;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick serves as the click listener for all six location-bar and sheet views
 * registered in onCreateView, and it dispatches on the view id.
 */
public final class HomeFragment extends BaseFragment implements View.OnClickListener {
    public LocationManager locationManager;
    public TextView locationText;
    public RelativeLayout pincodeContainer, locationButtonLayout;
    public NestedScrollView contentScroll;
    /**
     * These are static, so each new onCreateView overwrites them for every instance. onClick reads
     * these fields instead of the view tree.
     */
    public static FrameLayout providerLayout, overlayGradient, pincodeLayout;
    public static MainActivity mainActivity;
    public RelativeLayout addressListContainer;
    public ProgressDialog progressDialog21;
    public EditText pincodeInput;
    public BottomNavigationView bottomNav;
    public LinearLayout submitLayout;
    public AppPreferences prefs; // general prefs class to store any session data
    public ErrorLogger errorReporter;
    /**
     * The parser in fetchDashboardResources reuses these fields for every rack, detail and meta it
     * reads, so after a parse they hold only the last object visited.
     */
    public JSONObject responseBody, sectionStyle, responseRoot, resourcesObject, responseInfo, resourceData, metaObject, rackObject, titleObject, titleItem, footerObject, footerTitleItem, metaItem, cellObject, rackDetailObject, detailTitleObject, detailObject, metaCellObject, attachmentObject;
    public JSONArray metaArray, racksArray, imageArray, titleArray, footerTitleArray, metasArray, cellMetasArray, rackDetailsArray, detailMetasArray, attachmentsArray, detailTitleArray;
    public String pincode, cityName, stateName, selectedProvince, selectedRegion, addressLine, landmark, sessionId, areaName, headerTitle;
    /**
     * This is passed as the filter argument of every address-list URL and is never changed in the
     * code shown, so the filter is always empty.
     */
    public String addressFilter = "";
    public Geocoder geocoder;
    /**
     * lastSavedPincode is the pincode seen at onCreateView or at the last pincode change. onResume
     * compares it with the stored pincode to decide whether to reload.
     */
    public String userId, lastSavedPincode, authToken;
    public static CardView toolbarCard;
    public RecyclerView dashboardRecycler, addressRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public final ArrayList<HeaderData> resourceItems = new ArrayList<>();
    public ArrayList<HomeSection> rackItems = new ArrayList<>();
    /**
     * This static counter is reset to 0 in onCreateView and onResume. Being static, it is shared
     * by all instances.
     */
    public static int pendingLoads;

    /**
     * This is only used by pull-to-refresh, which clears it and saves the empty list as the rack
     * cache before reloading.
     */
    public final ArrayList<HomeSection> refreshRackItems = new ArrayList<HomeSection>();
    /**
     * Each rack detail with an attachment adds its first attachment here. fetchDashboardResources
     * clears the list at the start of every successful response.
     */
    public final ArrayList<AttachmentItem> attachmentItems = new ArrayList<AttachmentItem>();
    public ArrayList<SearchResult> addressList;
    public final ArrayList<SearchResult> addressEntries = new ArrayList<SearchResult>();
    public ProductAddressAdapter addressAdapter;
    /**
     * Both device values stay empty until onCreateView reads them from preferences. They are sent
     * with every resources URL built here.
     */
    public String deviceId = "";
    public String deviceToken = "";
    public LinearLayout progressLayout, locationLayout;
    public View rootView;
    /**
     * After resolve(latitude, longitude), the helper exposes locality, subLocality, postalCode and
     * addressLine, which the location paths copy into stateName, cityName and pincode.
     */
    public ReverseGeocoder geocodeHelper;
    /**
     * SessionStarter.run creates this in onCreateView. Every no-network branch calls
     * showInternetDialog on it, so it must exist before those branches can run.
     */
    public NetworkDialog loadingController;
    /**
     * screenWidth is the display width in pixels and is handed to every HomeSectionAdapter.
     * pendingRequests is zeroed on each resources response and on each resources failure.
     */
    public int pendingRequests = 0, screenWidth;
    public LocationTracker locationHelper;

    /**
     * This shows the fragment's progress dialog first, then queues a BrandsRequest whose success
     * goes to BrandsResponseListener and whose failure goes to DismissErrorListener.
     */
    public static void requestWithLoader(HomeFragment fragment, String url) {
        fragment.showFragmentProgressDialog(fragment.getContext());
        BrandsRequest request = new BrandsRequest(fragment, url, new BrandsResponseListener(fragment),
                new DismissErrorListener(fragment));
        RequestQueueFactory.newRequestQueue(fragment.getContext()).add(request);
    }

    /**
     * A new vertical layout manager and a new HomeSectionAdapter are created on every call,
     * replacing whatever the recycler showed before. DestinationCallback and SessionCallback both
     * receive the fragment, so taps in a section can reach back into it.
     */
    public static void bindRackAdapter(HomeFragment fragment, ArrayList items) {
        fragment.dashboardRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false));
        HomeSectionAdapter adapter = new HomeSectionAdapter(fragment.getContext(), items, fragment.screenWidth,
                new DestinationCallback(fragment), new SessionCallback(fragment));
        fragment.dashboardRecycler.setAdapter(adapter);
    }

    /**
     * These static accessors return the fragment's own list and view instances, not copies.
     * Callers that clear or add to them change the fragment's state directly.
     */
    public static ArrayList getAttachmentItems(HomeFragment fragment) {
        return fragment.attachmentItems;
    }

    public static AppPreferences getPrefs(HomeFragment fragment) {
        return fragment.prefs;
    }

    public static ArrayList getResourceItems(HomeFragment fragment) {
        return fragment.resourceItems;
    }

    public static SwipeRefreshLayout getSwipeRefresh(HomeFragment fragment) {
        return fragment.swipeRefresh;
    }

    public static LinearLayout getLocationLayout(HomeFragment fragment) {
        return fragment.locationLayout;
    }

    public static NestedScrollView getContentScroll(HomeFragment fragment) {
        return fragment.contentScroll;
    }

    public static ProgressDialog getProgressDialog(HomeFragment fragment) {
        return fragment.progressDialog21;
    }

    public static LinearLayout getProgressLayout(HomeFragment fragment) {
        return fragment.progressLayout;
    }

    public static ArrayList getRackItems(HomeFragment fragment) {
        return fragment.rackItems;
    }

    public static void resetPendingRequests(HomeFragment fragment) {
        fragment.pendingRequests = 0;
    }

    /**
     * The order of steps matters here. The location text must be found before the location lookups
     * that write to it, loadingController must be created before any no-network branch, and the
     * cached-or-fresh choice comes last, after every view and listener it touches is set up.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the container attaches
        // it.
        rootView = inflater.inflate(R.layout.dashboard_fragment, container, false);
        prefs = new AppPreferences(getContext());
        geocoder = new Geocoder(getContext());
        mainActivity = new MainActivity();
        locationHelper = new LocationTracker(getContext());
        pendingLoads = 0;
        // checkLocationPermission and showSavedAddress, called next, both write to this view, so
        // it has to be looked up first.
        locationText = rootView.findViewById(R.id.currentLocTv);
        checkLocationPermission();

        // A null stored pincode makes showSavedAddress reverse-geocode the LocationTracker
        // position instead of showing the stored address.
        lastSavedPincode = prefs.getPincode();
        showSavedAddress(lastSavedPincode);
        AppConfig.flag = "0";
        errorReporter = new ErrorLogger(getActivity(), prefs);
        // Builds the "Bearer <token>" authorization value from the stored session
        authToken = AuthHeaders.withAccessToken(prefs, new StringBuilder("Bearer "));
        deviceToken = prefs.getDeviceTokenId();
        logDebug("device_token___", deviceToken);
        deviceId = prefs.getDeviceInfo();
        logDebug("accessTokenHomeqqq", "[redacted]");

        prefs.setOrderNo("Order");

        userId = prefs.getId();
        String ackdata1;
        // setHome runs before getPosition, and the value read back chooses the branch at the end
        // of this method: "0" loads from the server, anything else redraws the cached racks.
        prefs.setHome();
        ackdata1 = prefs.getPosition();
        logDebug("userID_", userId);

        // The toolbar belongs to the activity layout, not to this fragment's view, so it is looked
        // up under R.id.main.
        toolbarCard = getActivity().findViewById(R.id.main).findViewById(R.id.toolbar);
        // The status bar is only colored from API 29. The color stored by a previous resources
        // parse is reused, and an empty stored value falls back to transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String hdeaderColor = prefs.getStatusBarColor();
            logDebug("hdeaderColor-----", hdeaderColor);
            if (!hdeaderColor.equals("")) {
                getActivity().getWindow().setStatusBarColor(Color.parseColor(hdeaderColor));
            } else {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        pendingLoads = 0;
        // Running this now creates loadingController, which the refresh listener and the
        // no-network branch below both rely on.
        new SessionStarter(this).run();

        // The activity's toolbar, bottom card and bottom navigation are made visible each time the
        // dashboard view is created.
        View resourcesLayout = getActivity().findViewById(R.id.main);
        toolbarCard = resourcesLayout.findViewById(R.id.toolbar);
        toolbarCard.setVisibility(View.VISIBLE);
        CardView footrCard = resourcesLayout.findViewById(R.id.card_bottom);
        footrCard.setVisibility(View.VISIBLE);
        View bottomView = resourcesLayout.findViewById(R.id.bottom_nav_view);
        bottomNav = (BottomNavigationView) bottomView;
        bottomNav.setVisibility(View.VISIBLE);

        progressLayout = rootView.findViewById(R.id.progressing_data);
        dashboardRecycler = rootView.findViewById(R.id.dashboardMainRecycler);
        LinearLayout dashboardLayout = rootView.findViewById(R.id.content_wrapper);
        contentScroll = rootView.findViewById(R.id.nestedScrollV);
        swipeRefresh = rootView.findViewById(R.id.deshbordRefresh);
        providerLayout = rootView.findViewById(R.id.fmLay_sprovider);
        overlayGradient = rootView.findViewById(R.id.fmLay_sprovider_gradient);
        // The overlay starts hidden. onClick shows it together with either the provider sheet or
        // the pincode sheet.
        overlayGradient.setVisibility(View.GONE);

        locationLayout = rootView.findViewById(R.id.locationDeshboard_DBF);
        addressRecycler = rootView.findViewById(R.id.selectAdd_providerSc);
        addressListContainer = rootView.findViewById(R.id.rv_add_RL);
        pincodeInput = rootView.findViewById(R.id.pincodeAddAddresses);
        pincodeContainer = rootView.findViewById(R.id.RL_pincode);
        locationButtonLayout = rootView.findViewById(R.id.useMyCurrentLoc_RL);
        submitLayout = rootView.findViewById(R.id.SubmitDocumentsBtn);
        pincodeLayout = rootView.findViewById(R.id.fmLay_sproviderPincode);
        toolbarCard.setVisibility(View.VISIBLE);
        locationLayout.setOnClickListener(this);
        pincodeContainer.setOnClickListener(this);
        locationButtonLayout.setOnClickListener(this);
        providerLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        overlayGradient.setOnClickListener(this);
        swipeRefresh.setRefreshing(false);

        // The width is read in raw pixels from the default display metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        Math.round(screenWidth * 0.75);

        // When online, a pull saves an empty rack cache, so a later cached start finds no racks
        // until the new response is parsed. It then requests fresh content. The spinner is stopped
        // on both paths, because loadHomeContent does not wait for the response.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (isNetworkConnected()) {
                    refreshRackItems.clear();
                    progressLayout.setVisibility(View.GONE);
                    prefs.saveRack(refreshRackItems);
                    loadHomeContent();
                } else {
                    loadingController.showInternetDialog();
                    showActivityToast(getActivity(), getString(R.string.Internetcheck));
                }
                swipeRefresh.setRefreshing(false);
            }
        });

        // "0" means fetch from the server. Any other stored position redraws the last cached
        // racks, with no resources request.
        if (ackdata1.equals("0")) {
            // data from server
            if (isNetworkConnected()) {
                loadHomeContent();
            } else {
                loadingController.showInternetDialog();
                showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }
        } else {
            // data from local storage
            try {
                // The cached branch still requests the saved-address list, so the address sheet is
                // filled in both branches.
                String addressListUrl = GraphqlQueryBuilder.buildAddressListUrl(userId, addressFilter);
                fetchAddresses(addressListUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "SelectProvider_Activity.java", "onResponce");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
            // The location bar stays hidden and the progress layout visible until the posted
            // runnable below swaps them back.
            progressLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.GONE);
            try {
                // rackItems is replaced by the list from preferences, which is the list the
                // accessors and later parses then use.
                rackItems = prefs.getRack();
                Handler handler = new Handler();
                // The runnable is posted on the main-thread handler with a 10 ms delay, so binding
                // happens after onCreateView has returned the view. An empty cached list leaves
                // the recycler without an adapter.
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        progressLayout.setVisibility(View.GONE);
                        locationLayout.setVisibility(View.VISIBLE);
                        if (rackItems.size() != 0) {
                            bindRackAdapter(
                                    HomeFragment.this,
                                    rackItems);
                        }
                    }
                }, 10L);
                // The background color is the "bg" value written during the last resources parse.
                logDebug("nestedbgcolor___", prefs.getBg());
                if (!prefs.getBg().equals(""))
                    contentScroll.setBackgroundColor(Color.parseColor(prefs.getBg()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rootView;
    }

    /**
     * Loads the resources query and rebuilds every rack from it. The progress dialog cannot be
     * closed by an outside touch and is dismissed after the last rack is parsed, or when the
     * request fails, returns errors or a non-200 status, or does not parse.
     */
    public final void fetchDashboardResources(String resourcesApiQueryParams) {
        // A new dialog is created on each call and replaces the field, so getProgressDialog and
        // every dismiss below act on the latest one.
        progressDialog21 = new ProgressDialog(getContext());
        progressDialog21.setMessage("Loading..");
        progressDialog21.setCanceledOnTouchOutside(false);
        progressDialog21.show();
        // Method 0 is Volley's GET, so the query travels entirely in the URL.
        StringRequest dashboardResponseRequest = new StringRequest
                (0, resourcesApiQueryParams, new Response.Listener<String>() {

                     @Override
                     public final void onResponse(String response) {
                         logDebug("responceResources", response);
                         // Memory and cache trimming run before the large response is parsed.
                         System.gc();
                         trimSystemStorage();
                         // The lists are cleared before parsing, so the racks, header data and
                         // attachments are rebuilt from this response alone rather than appended
                         // to older ones.
                         getResourceItems(HomeFragment.this).clear();
                         getRackItems(HomeFragment.this).clear();
                         getAttachmentItems(HomeFragment.this).clear();
                         resetPendingRequests(HomeFragment.this);
                         // The pull-to-refresh spinner is stopped and the location bar shown as
                         // soon as any response arrives, before it is checked for errors.
                         getSwipeRefresh(HomeFragment.this).setRefreshing(false);
                         getProgressLayout(HomeFragment.this).setVisibility(View.GONE);
                         getLocationLayout(HomeFragment.this).setVisibility(View.VISIBLE);
                         try {
                             responseRoot = new JSONObject(response);
                             // A top-level "errors" array means the query failed. Only its first
                             // entry is read.
                             JSONArray responseJsonArray = responseRoot.optJSONArray("errors");
                             if (responseJsonArray != null) {
                                 getProgressDialog(HomeFragment.this).dismiss();
                                 String val = responseJsonArray.optJSONObject(0).optString("debugMessage");
                                 String abc = responseJsonArray.optJSONObject(0).optString("message");

                                 showFragmentToast(getActivity(), val);
                                 // A non-empty debugMessage ends the session. Preferences are
                                 // cleared and the login screen starts with NEW_TASK|CLEAR_TASK,
                                 // so the back stack is dropped, and this activity finishes. With
                                 // an empty message, only an empty toast is shown.
                                 if (!val.equals("")) {
                                     getPrefs(HomeFragment.this).clear();
                                     Intent intent = new Intent(
                                             getContext(),
                                             LoginMobileNumberActivity.class);
                                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                     ActivityNavigator.start(getActivity(), intent);
                                     getActivity().finish();
                                 }
                                 return;
                             }
                             // getJSONObject throws when "data", "resources" or "responseInfo" is
                             // missing, which lands in the outer catch that dismisses the dialog.
                             JSONObject responseJsonObject = responseRoot.getJSONObject("data");
                             resourcesObject = responseJsonObject.getJSONObject("resources");
                             responseInfo = resourcesObject.getJSONObject("responseInfo");
                             String status = responseInfo.optString("status");
                             String msg = responseInfo.optString("message");
                             resourceData = resourcesObject.optJSONObject("data");
                             // The status is compared as text. For example, "200" continues, while
                             // "401" dismisses the dialog and toasts the server message.
                             if (!status.equals("200")) {
                                 getProgressDialog(HomeFragment.this).dismiss();
                                 logDebug("fhdjfd", "" + msg);
                                 Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                                 return;
                             }
                             // The elapsed time logged at the end covers only parsing after the
                             // status check, not the network round trip.
                             long start = System.currentTimeMillis();

                             // This single header entry is added to resourceItems only after every
                             // rack has been parsed.
                             HeaderData resourceitemsList = new HeaderData();

                             String resourceTitle = resourceData.optString("title");

                             resourceitemsList.setTitle(resourceTitle);
                             ArrayList<Object> resMetasArrayList = new ArrayList<>();

                             String titleArrayListStr = resourceData.optString("title");
                             try {
                                 new JSONArray(titleArrayListStr);
                             } catch (JSONException e) {
                                 e.printStackTrace();
                             }
                             // The first meta's "value" is itself a JSON array in text form. Its
                             // first object carries the page, header and footer colors.
                             JSONArray metasArray = resourceData.optJSONArray("metas");

                             JSONObject firstMeta = metasArray.optJSONObject(0);
                             String metass = firstMeta.optString("value");
                             try {
                                 metaArray = new JSONArray(metass);
                             metaObject = metaArray.optJSONObject(0);
                             // Each color is the raw value with "#" prepended. For example,
                             // "FFFFFF" becomes "#FFFFFF". A missing key gives just "#", which
                             // parseColor rejects.
                             String bgColor = "#" + metaObject.optString("backgroundcolor");
                             String headerColor = "#" + metaObject.optString("HbackgroundColor");
                             String footerColor = "#" + metaObject.optString("FbackgroundColor");
                             logDebug("bgDataMetas__", headerColor);

                             // The header color is applied to the status bar, and saved for the
                             // next onCreateView once it parses, only from API 29. The bottom bar,
                             // toolbar and scroll background are colored on every version.
                             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                 getActivity().getWindow().setStatusBarColor(Color.parseColor(headerColor));
                                 getPrefs(HomeFragment.this).setStatusBarColor(headerColor);
                             }

                             // If parseColor rejects a color, the catch below skips the remaining
                             // color steps. For example, a bad footer color leaves the status bar
                             // set and saved but the toolbar, background and "bg" unchanged.
                             bottomNav.setBackgroundColor(Color.parseColor(footerColor));
                             toolbarCard.setCardBackgroundColor(Color.parseColor(headerColor));
                             getContentScroll(HomeFragment.this).setBackgroundColor(Color.parseColor(bgColor));

                             // commit writes "bg" synchronously. onCreateView reads it back for
                             // the cached-start background.
                             getPrefs(HomeFragment.this).editor.putString("bg", bgColor).commit();
                             } catch (JSONException | IllegalArgumentException e) {
                                 e.printStackTrace();
                             }

                             // The loop has its only exit at the top, so it runs until rackIndex
                             // equals the number of racks. Each pass builds and caches one
                             // HomeSection.
                             racksArray = resourceData.optJSONArray("racks");
                             int rackIndex = 0;
                             while (true) {
                                 // On success the rack list is bound only once, when the loop
                                 // finishes. An empty racks array binds nothing and leaves the
                                 // previous adapter in place.
                                 if (rackIndex >= racksArray.length()) {

                                     // On success the dialog is dismissed here, once every rack has
                                     // been parsed.
                                     getProgressDialog(HomeFragment.this).dismiss();
                                     // tile sections
                                     ArrayList<HomeSection> rackItemslist = getRackItems(HomeFragment.this);
                                     getResourceItems(HomeFragment.this).add(resourceitemsList);

                                     logDebug("dataResourcesListSize", String.valueOf(getResourceItems(HomeFragment.this).size()));
                                     logDebug("racksListSize", String.valueOf(getRackItems(HomeFragment.this).size()));
                                     long finish = System.currentTimeMillis();
                                     long timeElapsed = finish - start;
                                     System.out.println("Total elapsed http request/response time in milliseconds: " + timeElapsed);

                                     if (getRackItems(HomeFragment.this).size() != 0) {

                                         bindRackAdapter(
                                                 HomeFragment.this,
                                                 getRackItems(HomeFragment.this));
                                     }
                                     return;
                                 }

                                 // Missing keys fall back to empty strings through optString. Only
                                 // the first image's "cover" is kept.
                                 rackObject = racksArray.optJSONObject(rackIndex);
                                 HomeSection servicesAllItemsList = new HomeSection();
                                 imageArray = rackObject.optJSONArray("image");
                                 if (imageArray != null && imageArray.length() > 0) {
                                     JSONObject imageJsonObject = imageArray.optJSONObject(0);
                                     String img = imageJsonObject.optString("cover");
                                     servicesAllItemsList.setImage(img);
                                 }
                                 servicesAllItemsList.setName(rackObject.optString("name"));
                                 servicesAllItemsList.setTitle(rackObject.optString("title"));
                                 servicesAllItemsList.setFooter(rackObject.optString("footer"));
                                 servicesAllItemsList.setLayoutType(rackObject.optString("layout_type"));
                                 servicesAllItemsList.setDestinationType(rackObject.optString("destination_type"));
                                 servicesAllItemsList.setFooterUrl(rackObject.optString("footer_url"));

                                 // The rack title is a JSON object stored as a string. optString
                                 // yields "null" for a JSON null, which skips the block. A missing
                                 // key yields "", which fails to parse and breaks out through the
                                 // label, leaving an empty title list.
                                 String rackTitle = rackObject.optString("title");
                                 servicesAllItemsList.setTitle(rackTitle);
                                 logDebug("title___", rackTitle);

                                 // title Array
                                 ArrayList<HeaderBlock> titleSubArrayList = new ArrayList<HeaderBlock>();
                                 titleBlock: if (!rackTitle.equals("null")) {
                                     try {
                                         titleObject = new JSONObject(rackTitle);
                                     } catch (JSONException e) {
                                         e.printStackTrace();
                                         break titleBlock;
                                     }
                                     HeaderBlock titleSubArrays = new HeaderBlock();
                                     // Color fields get a "#" prefix, while margins, padding and
                                     // separator sizes are passed on as raw strings.
                                     titleSubArrays.setBackgroundColor("#" + titleObject.optString("backgroundColor"));
                                     logDebug("bg_____C", titleObject.optString("backgroundColor"));
                                     titleSubArrays.setTextAlign(titleObject.optString("text_align"));
                                     titleSubArrays.setLeftMargin(titleObject.optString("leftmargin"));
                                     titleSubArrays.setRightMargin(titleObject.optString("rightmargin"));
                                     titleSubArrays.setTopMargin(titleObject.optString("topmargin"));
                                     titleSubArrays.setBottomMargin(titleObject.optString("bottommargin"));
                                     titleSubArrays.setPadding(titleObject.optString("padding"));
                                     titleSubArrays.setSeparatorColor("#" + titleObject.optString("scolor"));
                                     titleSubArrays.setSeparatorHeight(titleObject.optString("sheight"));
                                     logDebug("sheight____", titleObject.optString("sheight"));
                                     titleSubArrays.setSeparatorLeftMargin(titleObject.optString("sleftmargin"));
                                     titleSubArrays.setSeparatorRightMargin(titleObject.optString("srightmargin"));
                                     titleSubArrays.setSeparatorTopMargin(titleObject.optString("stopmargin"));
                                     titleSubArrays.setSeparatorBottomMargin(titleObject.optString("sbottommargin"));

                                     // TitleSubArrayList
                                     titleArray = titleObject.optJSONArray("title");

                                     ArrayList<HeaderItem> titleSubList = new ArrayList<HeaderItem>();
                                     for (int i = 0; i < titleArray.length(); i++) {
                                         titleItem = titleArray.optJSONObject(i);
                                         HeaderItem titleSubDataList = new HeaderItem();
                                         titleSubDataList.setColor("#" + titleItem.optString("Color"));
                                         titleSubDataList.setName(titleItem.optString("name"));
                                         titleSubDataList.setSize(titleItem.optString("size"));
                                         titleSubDataList.setStyle(titleItem.optString("style"));
                                         logDebug("style__", titleItem.optString("style"));
                                         titleSubList.add(titleSubDataList);
                                     }
                                     titleSubArrays.setTitles(titleSubList);
                                     logDebug("titleSubArraysList__L", String.valueOf(titleSubList.size()));
                                     // At most one HeaderBlock is stored per rack.
                                     titleSubArrayList.add(titleSubArrays);
                                 }
                                 servicesAllItemsList.setTitleBlocks(titleSubArrayList);
                                 logDebug("titleArrayLists", String.valueOf(titleSubArrayList.size()));

                                 // The footer follows the title pattern, but its whole body is
                                 // inside one try. A parse failure anywhere leaves footerArrayList
                                 // empty.
                                 String footerStr = rackObject.optString("footer");
                                 ArrayList<FooterBlock> footerArrayList = new ArrayList<FooterBlock>();
                                 servicesAllItemsList.setFooter(footerStr);
                                 logDebug("footerResponce__", footerStr);
                                 if (!footerStr.equals("null")) {
                                     try {
                                         footerObject = new JSONObject(footerStr);

                                     FooterBlock footerArrays = new FooterBlock();
                                     footerArrays.setLeftMargin(footerObject.optString("leftmargin"));
                                     footerArrays.setRightMargin(footerObject.optString("rightmargin"));
                                     footerArrays.setTopMargin(footerObject.optString("topmargin"));
                                     footerArrays.setBottomMargin(footerObject.optString("bottommargin"));
                                     footerArrays.setBackgroundColor("#" + footerObject.optString("backgroundColor"));
                                     footerArrays.setPadding(footerObject.optString("padding"));
                                     footerArrays.setTextAlign(footerObject.optString("text_align"));
                                     footerArrays.setSeparatorColor("#" + footerObject.optString("scolor"));
                                     footerArrays.setSeparatorHeight(footerObject.optString("sheight"));
                                     footerArrays.setSeparatorLeftMargin(footerObject.optString("sleftmargin"));
                                     footerArrays.setSeparatorRightMargin(footerObject.optString("srightmargin"));
                                     footerArrays.setSeparatorTopMargin(footerObject.optString("stopmargin"));
                                     footerArrays.setSeparatorBottomMargin(footerObject.optString("sbottommargin"));

                                     footerTitleArray = footerObject.optJSONArray("title");
                                     ArrayList<RackTitleItem> footerTitleArrayList = new ArrayList<RackTitleItem>();
                                     for (int i1 = 0; i1 < footerTitleArray.length(); i1++) {

                                         footerTitleItem = footerTitleArray.optJSONObject(i1);
                                         RackTitleItem footerTitleLists = new RackTitleItem();
                                         footerTitleLists.setColor("#" + footerTitleItem.optString("Color"));
                                         footerTitleLists.setName(footerTitleItem.optString("name"));
                                         footerTitleLists.setSize(footerTitleItem.optString("size"));
                                         footerTitleArrayList.add(footerTitleLists);
                                     }
                                     footerArrays.setTitles(footerTitleArrayList);
                                     footerArrayList.add(footerArrays);
                                     } catch (JSONException e) {
                                         e.printStackTrace();
                                     }
                                 }
                                 servicesAllItemsList.setFooterBlocks(footerArrayList);
                                 logDebug("footerArrayListv__", String.valueOf(footerArrayList.size()));

                                 // Only the first rack meta is read. Its value is parsed only when
                                 // it is longer than 12 characters, so a short value such as "[]"
                                 // yields no BannerMeta.
                                 metasArray = rackObject.optJSONArray("metas");

                                 ArrayList<BannerMeta> dlmetasArraysList = new ArrayList<BannerMeta>();
                                 if (metasArray.length() != 0) {

                                     metaItem = metasArray.optJSONObject(0);
                                     String key = metaItem.optString("key");
                                     String value = metaItem.optString("value");
                                     logDebug("valuevalue", value);
                                     if (value.length() > 12) {
                                         try {
                                             cellMetasArray = new JSONArray(
                                                     value);
                                         // Every element of the parsed array becomes one
                                         // BannerMeta, keeping its colors and sizes as raw
                                         // strings.
                                         for (int j = 0; j < cellMetasArray.length(); j++) {

                                             cellObject = cellMetasArray.optJSONObject(j);
                                             BannerMeta banners = new BannerMeta();
                                             banners.setBackgroundColor(cellObject.optString("backgroundcolor"));
                                             banners.setCellRadius(cellObject.optString("cellradius"));
                                             banners.setLayoutOrientation(cellObject.optString("layoutorientation"));
                                             banners.setColumnCount(cellObject.optString("columncount"));
                                             banners.setLeftMargin(cellObject.optString("leftmargin"));
                                             banners.setRightMargin(cellObject.optString("rightmargin"));
                                             banners.setTopMargin(cellObject.optString("topmargin"));
                                             banners.setBottomMargin(cellObject.optString("bottommargin"));
                                             // If reading scroller or timer fails, both fall back
                                             // to empty strings, so the other banner settings are
                                             // still kept.
                                             try {
                                                 banners.setScroller(cellObject.optString("scroller"));
                                                 banners.setTimer(cellObject.optString("timer"));
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                                 banners.setScroller("");
                                                 banners.setTimer("");

                                             }
                                             dlmetasArraysList.add(banners);
                                         }
                                         } catch (JSONException e) {
                                             e.printStackTrace();
                                         }
                                     }
                                 }
                                 logDebug("dlmetasArraysList",
                                         String.valueOf(dlmetasArraysList.size()));
                                 servicesAllItemsList.setMetas(dlmetasArraysList);
                                 // "rackdetails" is optional. Without it, setRackDetails is never
                                 // called for this rack.
                                 rackDetailsArray = rackObject.optJSONArray("rackdetails");
                                 if (rackDetailsArray != null) {
                                     ArrayList<BannerItem> pdbList = new ArrayList<BannerItem>();
                                     for (int j = 0; j < rackDetailsArray.length(); j++) {

                                         rackDetailObject = rackDetailsArray.optJSONObject(j);
                                         BannerItem pdb = new BannerItem();
                                         pdb.setName(rackDetailObject.optString("name"));

                                         String rackTitles = rackDetailObject.optString("title");
                                         ArrayList<TitleRack> labels_list = new ArrayList<TitleRack>();
                                         logDebug("title2___", rackTitles);
                                         // A detail title is parsed only when it is not "null" and
                                         // is longer than 30 characters. Otherwise the item keeps
                                         // an empty title list.
                                         if (!rackTitles.equals("null") && rackTitles.length() > 30) {
                                             try {
                                                 detailObject = new JSONObject(rackTitles);
                                             TitleRack rackDetailTitle = new TitleRack();
                                             rackDetailTitle.setBackgroundColor("#" + detailObject.optString("backgroundColor"));
                                             logDebug("titleObj2leftmargin_", detailObject.optString("leftmargin"));
                                             rackDetailTitle.setCellRadius(detailObject.optString("cellradius"));
                                             rackDetailTitle.setLeftMargin(detailObject.optString("leftmargin"));
                                             rackDetailTitle.setRightMargin(detailObject.optString("rightmargin"));
                                             rackDetailTitle.setTopMargin(detailObject.optString("topmargin"));
                                             rackDetailTitle.setBottomMargin(detailObject.optString("bottommargin"));
                                             rackDetailTitle.setPadding(detailObject.optString("padding"));
                                             rackDetailTitle.setTextAlign(detailObject.optString("text_align"));
                                             // Unlike backgroundColor, the separator color is
                                             // passed on without the "#" prefix.
                                             rackDetailTitle.setSeparatorColor(detailObject.optString("scolor"));
                                             rackDetailTitle.setSeparatorHeight(detailObject.optString("sheight"));
                                             rackDetailTitle.setSeparatorLeftMargin(detailObject.optString("sleftmargin"));
                                             rackDetailTitle.setSeparatorRightMargin(detailObject.optString("srightmargin"));
                                             rackDetailTitle.setSeparatorTopMargin(detailObject.optString("stopmargin"));
                                             rackDetailTitle.setSeparatorBottomMargin(detailObject.optString("sbottommargin"));

                                             detailTitleArray = detailObject.optJSONArray("title");
                                             ArrayList<RackTitleItem> titlePdbLists = new ArrayList<RackTitleItem>();
                                             for (int i1 = 0; i1 < detailTitleArray.length(); i1++) {
                                                 detailTitleObject = detailTitleArray.optJSONObject(i1);
                                                 RackTitleItem tpl = new RackTitleItem();
                                                 tpl.setColor("#" + detailTitleObject.optString("Color"));
                                                 tpl.setName(detailTitleObject.optString("name"));
                                                 tpl.setSize(detailTitleObject.optString("size"));
                                                 tpl.setStyle(detailTitleObject.optString("style"));
                                                 titlePdbLists.add(tpl);
                                             }
                                             rackDetailTitle.setTitles(titlePdbLists);
                                             logDebug("rackDetail_sTitles__",
                                                     String.valueOf(titlePdbLists.size()));
                                             labels_list.add(rackDetailTitle);
                                             } catch (JSONException e) {
                                                 e.printStackTrace();
                                             }
                                         }
                                         pdb.setTitles(labels_list);
                                         pdb.setDestinationUrl(rackDetailObject.optString("destination_url"));
                                         logDebug("destinationtypesse_", rackDetailObject.optString("destination_url"));
                                         pdb.setImageView(rackDetailObject.optString("image_view"));
                                         pdb.setDescription(rackDetailObject.optString("description"));
                                         pdb.setDestinationType(rackDetailObject.optString("destination_type"));
                                         pdb.setRatio(rackDetailObject.optString("ratio"));

                                         detailMetasArray = rackDetailObject.optJSONArray("metas");
                                         ArrayList<CardMeta> metaslist = new ArrayList<CardMeta>();
                                         // metaslist is still empty here, so the branch depends
                                         // only on the detail having at least one meta. Without
                                         // one, setMetas is never called for this item.
                                         if (detailMetasArray.length() != 0 || !metaslist.isEmpty()) {
                                             JSONObject jsonObject = detailMetasArray.optJSONObject(0);
                                             String value = jsonObject.optString("value");
                                             if (value.length() > 12) {
                                                 try {
                                                     // Only the first object of the detail meta array is
                                                     // turned into a CardMeta.
                                                     metaCellObject = new JSONArray(value).getJSONObject(0);
                                                 CardMeta metas = new CardMeta();
                                                 metas.setBackgroundColor("#" + metaCellObject.optString("backgroundcolor"));
                                                 metas.setCellRadius(metaCellObject.optString("cellradius"));
                                                 String layoutorientations = metaCellObject.optString("layoutorientation");
                                                 String  columncounts = metaCellObject.optString("columncount");
                                                 String  paddings = metaCellObject.optString("padding");

                                                 metas.setLayoutOrientation(layoutorientations != null? layoutorientations :"NoOrientation");
                                                 metas.setColumnCount(columncounts != null? columncounts: "0");
                                                 metas.setPadding(paddings != null ? metaCellObject.optString("padding"):"0");
                                                 metas.setImageRadius(metaCellObject.optString("imageradius"));
                                                 metas.setLeftMargin(metaCellObject.optString("leftmargin"));
                                                 metas.setRightMargin(metaCellObject.optString("rightmargin"));
                                                 metas.setTopMargin(metaCellObject.optString("topmargin"));
                                                 metas.setBottomMargin(metaCellObject.optString("bottommargin"));
                                                 metaslist.add(metas);
                                                 } catch (JSONException e) {
                                                     e.printStackTrace();
                                                 }
                                             }

                                             pdb.setMetas(metaslist);
                                         }

                                         // Only the first attachment is used. Its cover becomes
                                         // the item's cover and is also added to the fragment-wide
                                         // attachmentItems list.
                                         attachmentsArray = rackDetailObject.optJSONArray("attachments");
                                         if (attachmentsArray.length() > 0) {
                                             attachmentObject = attachmentsArray.optJSONObject(0);
                                             AttachmentItem attachmentItem = new AttachmentItem();
                                             attachmentItem.setCover(attachmentObject.optString("cover"));
                                             attachmentItem.setType(attachmentObject.optString("type"));
                                             getAttachmentItems(HomeFragment.this).add(attachmentItem);
                                             pdb.setCover(attachmentObject.optString("cover"));
                                             getAttachmentItems(HomeFragment.this);
                                         }
                                         pdbList.add(pdb);
                                     }
                                     servicesAllItemsList.setRackDetails(pdbList);
                                 }

                                 // The rack cache is saved after each rack, so if parsing stops
                                 // partway it holds only the racks finished so far.
                                 getRackItems(HomeFragment.this).add(servicesAllItemsList);
                                 getPrefs(HomeFragment.this).saveRack(getRackItems(HomeFragment.this));
                                 rackIndex++;
                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                             getProgressDialog(HomeFragment.this).dismiss();
                         }
                     }
                 }, new Response.ErrorListener() {
                     @Override
                     public final void onErrorResponse(VolleyError error) {
                         // On failure the counter is reset, the progress dialog is dismissed and
                         // the slow-internet dialog is shown.
                         pendingRequests = 0;
                         getProgressDialog(HomeFragment.this).dismiss();
                         loadingController.showSlowInternetDialog();
                     }
                 }) {
                    // The Authorization header is the "Bearer ..." value built in onCreateView.
                    @Override
                    public final Map<String, String> getHeaders() {
                        HashMap<String, String> header = new HashMap<String, String>();
                        String token = "";
                        token = token + authToken;
                        header.put("Authorization", token);
                        return header;
                    }
                };

        RequestQueueFactory.newRequestQueue(getContext()).add(dashboardResponseRequest);

        // FragmentRetryPolicy is attached to the request after it has been queued.
        dashboardResponseRequest.setRetryPolicy(new FragmentRetryPolicy(this));
    }

    /**
     * Both branches ask for fine location with request code 121, which onRequestPermissionsResult
     * handles. With the permission already held, the newest last-known fix is reverse-geocoded,
     * but only while the location text is still empty.
     */
    public final void checkLocationPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
            }
        } else {
            try {
                // Any exception here, such as getBestLastLocation returning null when no provider
                // has a fix, is caught below and leaves the location text unchanged.
                double latitude = getBestLastLocation().getLatitude();
                double longitude = getBestLastLocation().getLongitude();
                if (locationText.getText().toString().equals("")) {
                    geocodeHelper = new ReverseGeocoder(getContext());
                    geocodeHelper.resolve(latitude, longitude);

                    stateName = geocodeHelper.locality;
                    cityName = geocodeHelper.subLocality;
                    pincode = geocodeHelper.postalCode;
                    String region = geocodeHelper.addressLine;
                    logDebug("valuevalue123", stateName + "-----" + region);
                    // The text and the stored address both use "city-pincode", for example
                    // "Pune-411001", while the stored pincode holds only the postal code.
                    locationText.setText(cityName + "-" + pincode);
                    prefs.setPincode(pincode);
                    String address = cityName + "-" + pincode;
                    prefs.setAddress(address);

                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
        }
    }

    /**
     * Three requests are queued independently: the "Home3" resources query, a page query for
     * "MainActivity", and the saved-address list. Each is in its own try, so failing to build one
     * URL does not stop the others.
     */
    public final void loadHomeContent() {
        try {
            String savedPincode = prefs.getPincode();
            String addressId = prefs.getAddressId();
            // The pincode and address id are read from preferences at call time, so a pincode just
            // changed elsewhere is what gets sent.
            String resources_url = GraphqlQueryBuilder.buildResourcesUrl(userId, "Home3", deviceToken, deviceId,
                    savedPincode, addressId);
            Request resourcesRequest = new AuthenticatedRequest(this, resources_url, new ResponseHandler(this),
                    new CompleteCallback(this));
            RequestQueueFactory.newRequestQueue(getContext()).add(resourcesRequest);
            resourcesRequest.setRetryPolicy(new FragmentRetryPolicy(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String pageUrl = GraphqlQueryBuilder.buildPageUrl(userId, "MainActivity", "");
            Request pageRequest = new ViewCartRequest(this, pageUrl, new ViewCartResponseListener(this),
                    new app.home3.NoOpErrorListener());
            RequestQueueFactory.newRequestQueue(getContext()).add(pageRequest);
            pageRequest.setRetryPolicy(new RequestTimeoutPolicy());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
        try {
            fetchAddresses(GraphqlQueryBuilder.buildAddressListUrl(userId, addressFilter));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "SelectProvider_Activity.java", "onResponce");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }

    /**
     * A non-null stored pincode, even an empty one, only shows the stored address. Null makes the
     * method reverse-geocode the LocationTracker position and store the resulting "city-pincode".
     */
    public final void showSavedAddress(String savedPincode) {
        if (savedPincode != null) {
            this.pincode = savedPincode;
            logDebug("addrestggss_", prefs.getAddress());
            locationText.setText(prefs.getAddress());
        } else {
            geocodeHelper = new ReverseGeocoder(getContext());
            geocodeHelper.resolve(locationHelper.getLatitude(), locationHelper.getLongitude());
            stateName = geocodeHelper.locality;
            cityName = geocodeHelper.subLocality;
            this.pincode = geocodeHelper.postalCode;
            String region = geocodeHelper.addressLine;
            logDebug("valuevalue123", stateName + "-----" + region);
            locationText.setText(cityName + "-" + this.pincode);
            prefs.setPincode(this.pincode);
            String address = cityName + "-" + this.pincode;
            prefs.setAddress(address);
        }
    }

    /**
     * Only request code 121 is handled. A grant obtains the LocationManager here and then fills
     * the location text the same way checkLocationPermission does. A denial or cancel changes
     * nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // location permission request
            case 121: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        double latitude1 = getBestLastLocation().getLatitude();
                        double longitude1 = getBestLastLocation().getLongitude();
                        if (locationText.getText().toString().equals("")) {
                            geocodeHelper = new ReverseGeocoder(getContext());
                            geocodeHelper.resolve(latitude1, longitude1);

                            stateName = geocodeHelper.locality;
                            cityName = geocodeHelper.subLocality;
                            pincode = geocodeHelper.postalCode;
                            String region = geocodeHelper.addressLine;
                            logDebug("valuevalue123", stateName + "-----" + region);
                            locationText.setText(cityName + "-" + pincode);
                            prefs.setPincode(pincode);
                            String address = cityName + "-" + pincode;
                            prefs.setAddress(address);

                        }
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                    }
                }
                return;
            }
        }
    }

    /**
     * Cases that return keep their own sheet state. The two cases that break fall through to the
     * shared sheet-closing steps after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RL_pincode:
                // This slides the pincode sheet up over the overlay and hides the address sheet,
                // so only one sheet shows at a time.
                Animation slideUp3 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                pincodeLayout.startAnimation(slideUp3);
                pincodeLayout.setVisibility(View.VISIBLE);
                overlayGradient.setVisibility(View.VISIBLE);
                providerLayout.setVisibility(View.GONE);
                return;

            case R.id.SubmitDocumentsBtn:
                // An empty entry only shows a toast. Anything else is sent to Geocoder as a place
                // name with at most one result requested.
                pincode = pincodeInput.getText().toString();
                if (!pincode.equals("")) {
                    // The lookup waits on the network, so it runs on a worker thread; the result is
                    // used on the main thread once it returns.
                    new Thread(() -> {
                        try {
                            String input = pincode;
                            List<Address> results = geocoder.getFromLocationName(input, 1);
                            // The result is handled on the main thread through a post on the input
                            // view, because it changes views.
                            pincodeInput.post(() -> {
                                if (results != null && !results.isEmpty()) {
                                    Address firstResult = results.get(0);
                                    // Get city name
                                    cityName = firstResult.getSubAdminArea();
                                    if (cityName == null) {
                                        cityName = firstResult.getLocality();
                                    }
                                    // Get postal code
                                    String postalCode = firstResult.getPostalCode();
                                    // Get country
                                    String countryNames = firstResult.getCountryName();
                                    // A result is accepted only when the country name equals
                                    // "India" exactly. Otherwise the sheet stays open with a
                                    // service-unavailable toast.
                                    if ("India".equals(countryNames)) {
                                        logDebug("country__", countryNames + "--" + postalCode);

                                        // The stored pincode is the geocoder's postal code, which
                                        // may differ from the text that was typed.
                                        prefs.setPincode(postalCode);
                                        // Inside a lambda, this still refers to the fragment, so
                                        // this sets the fragment's pincode field.
                                        this.pincode = postalCode;
                                        String address = cityName + "-" + postalCode;
                                        prefs.setAddress(address);
                                        locationText.setText(address);
                                        pincodeLayout.setVisibility(View.GONE);
                                        providerLayout.setVisibility(View.GONE);
                                        overlayGradient.setVisibility(View.GONE);
                                        pincodeInput.setText("");
                                        try {
                                            String resources_baseUrl = prefs.getPincode();
                                            String addressId = this.prefs.getAddressId();
                                            String resources_url = GraphqlQueryBuilder.buildResourcesUrl(userId, "Home3",
                                                    deviceToken, deviceId, resources_baseUrl, addressId);
                                            // The dashboard is reloaded for the new pincode
                                            // through fetchDashboardResources, with its blocking
                                            // progress dialog.
                                            fetchDashboardResources(resources_url);
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();

                                        }
                                    } else {
                                        showFragmentToast(getContext(),
                                                getString(R.string.service_unavailable));
                                    }
                                    hideKeyboardQuietly(getContext(), pincodeInput);
                                } else {
                                    showFragmentToast(getContext(), "Unable to zipcode");
                                }
                                hideKeyboardQuietly(getContext(), submitLayout);
                            });
                        } catch (IOException e) {
                            e.fillInStackTrace();
                        }
                    }).start();

                } else {
                    Toast.makeText(getContext(), "Please enter  zipcode", Toast.LENGTH_SHORT).show();
                }
                return;

            // Tapping the address-sheet container closes that sheet and the overlay, but not the
            // pincode sheet.
            case R.id.fmLay_sprovider:
                hideKeyboardQuietly(getContext(), submitLayout);

                providerLayout.setVisibility(View.GONE);
                overlayGradient.setVisibility(View.GONE);
                return;

            // An overlay tap breaks to the shared steps below, which close both sheets.
            case R.id.fmLay_sprovider_gradient:
                hideKeyboardQuietly(getContext(), submitLayout);
                break;

            // This slides the saved-address sheet up over the overlay and hides the pincode sheet.
            case R.id.locationDeshboard_DBF:
                Animation slideUp4 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
                providerLayout.startAnimation(slideUp4);
                providerLayout.setVisibility(View.VISIBLE);
                overlayGradient.setVisibility(View.VISIBLE);
                pincodeLayout.setVisibility(View.GONE);
                return;

            // Unlike the last-known-fix path, this always overwrites the location text, using the
            // LocationTracker position. It then reloads the dashboard for the new pincode and
            // falls through to close the sheets.
            case R.id.useMyCurrentLoc_RL:
                checkLocationPermission();
                geocodeHelper = new ReverseGeocoder(getContext());
                locationHelper = new LocationTracker(getContext());
                geocodeHelper.resolve(locationHelper.getLatitude(), locationHelper.getLongitude());

                stateName = geocodeHelper.locality;
                cityName = geocodeHelper.subLocality;
                pincode = geocodeHelper.postalCode;
                String region = geocodeHelper.addressLine;
                logDebug("valuevalue123", stateName + "-----"
                        + region);
                locationText.setText(cityName + "-" + pincode);
                prefs.setPincode(pincode);
                String address1 = cityName + "-" + pincode;
                prefs.setAddress(address1);
                try {
                    String resources_baseUrl = prefs.getPincode();
                    String addressId = this.prefs.getAddressId();
                    String resources_url = GraphqlQueryBuilder.buildResourcesUrl(userId, "Home3", deviceToken,
                            deviceId, resources_baseUrl, addressId);
                    fetchDashboardResources(resources_url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
                break;

            // Ids not handled above return without closing any sheet.
            default:
                return;
        }
        // Closes all location sheets after an overlay tap or a current-location lookup
        pincodeLayout.setVisibility(View.GONE);
        providerLayout.setVisibility(View.GONE);
        overlayGradient.setVisibility(View.GONE);
    }

    /**
     * A reload happens only when the stored pincode differs from lastSavedPincode and the
     * dashboard tab is current, meaning currentTab is -1.
     */
    @Override
    public final void onResume() {
        super.onResume();
        pendingLoads = 0;
        logDebug("pincode___check", lastSavedPincode + "---" + pincode + "--" + prefs.getPincode());

        String currentPincode = prefs.getPincode();
        if (!lastSavedPincode.equals(currentPincode)) {
            // lastSavedPincode is updated even when another tab is current, so returning to the
            // dashboard later does not reload for that same change.
            lastSavedPincode = prefs.getPincode();
            // current tab is dashboard selected
            if (MainActivity.currentTab == -1) {
                if (isNetworkConnected()) {
                    showSavedAddress(lastSavedPincode);
                    loadHomeContent();
                } else {
                    loadingController.showInternetDialog();
                    showActivityToast(getActivity(), getString(R.string.Internetcheck));
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        logDebug("onedpisuo__", "onStop");

    }

    // Asks the package manager to free cached storage through its hidden freeStorage method
    public final void trimSystemStorage() {
        PackageManager pm;
        Method freeStorage = null;
        try {
            pm = getContext().getPackageManager();
            // Only the runtime PackageManager class's own declared methods are searched, by name
            // alone, and the first match is taken. If there is none, the method returns without
            // doing anything.
            for (Method m : pm.getClass().getDeclaredMethods()) {
                if (m.getName().equals("freeStorage")) {
                    freeStorage = m;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        if (freeStorage == null) {
            return;
        }
        try {
            // Any failure of the reflective call, including an argument mismatch, is swallowed.
            freeStorage.invoke(pm, 0L, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * This requires locationManager to be set, which only onRequestPermissionsResult does.
     */
    public final Location getBestLastLocation() {
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        Location nwLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // Use the newer of the two fixes; a missing fix counts as time 0
        long timeDiff =
                (gpsLocation != null ? gpsLocation.getTime() : 0L) -
                        (nwLocation != null ? nwLocation.getTime() : 0L);
        // For example, a GPS fix at 1000 and a network fix at 1500 give -500, so the network fix
        // is returned. Equal times, or two missing fixes, also return the network value, which may
        // be null.
        return timeDiff > 0 ? gpsLocation : nwLocation;
    }

    @Override
    public final void onPause() {
        super.onPause();
        logDebug("onedpisuo__", "onpouse");
    }

    /**
     * This issues a GET for the saved addresses. It rebuilds addressList from each response and
     * replaces the address sheet's adapter.
     */
    public final void fetchAddresses(String addressListUrl) {

        StringRequest addressListRequest = new StringRequest(Request.Method.GET,
                addressListUrl, new Response.Listener<String>() {

            @Override
            public final void onResponse(String response) {
                logDebug("responceMyAddress_", response);
                addressList = new ArrayList<SearchResult>();
                try {
                    JSONObject responseJsonObject = new JSONObject(response);
                    // A response with an "errors" array only shows a toast, and the existing list
                    // stays on screen.
                    if (responseJsonObject.optJSONArray("errors") != null) {
                        showFragmentToast(getActivity(), "Internal server error");
                    } else {
                        // getJSONObject and getString throw on any missing key, so one malformed
                        // address drops the whole list into the catch below.
                        JSONArray addresses = responseJsonObject.getJSONObject("data").getJSONArray("address");
                        for (int i = 0; i < addresses.length(); i++) {
                            SearchResult addressListWithOtherDetails = new SearchResult();
                            JSONObject addressJson = addresses.getJSONObject(i);
                            JSONObject areaJson = addressJson.getJSONObject("area");
                            JSONObject pincodeJson = addressJson.getJSONObject("pincode");
                            JSONObject cityJson = pincodeJson.getJSONObject("city");
                            JSONObject stateJson = cityJson.getJSONObject("state");
                            JSONObject countryJson = stateJson.getJSONObject("country");
                            JSONObject userJson = addressJson.getJSONObject("user");
                            // SearchResult fields are filled by position, not by matching names.
                            // For example, zipCode receives contact_name and country receives the
                            // user's username, so readers of these objects must follow this exact
                            // mapping.
                            addressListWithOtherDetails.code = addressJson.getString("id");

                            addressListWithOtherDetails.title = addressJson.getString("pincode_id");
                            // Only while the stored address is empty or "null" does an address
                            // overwrite the location bar and the stored pincode. If preferences
                            // return the address just saved, only the first entry does so.
                            if (prefs.getAddress().equals("") || prefs.getAddress().equals("null")) {
                                cityName = cityJson.getString("name");
                                pincode = pincodeJson.getString("pincode");
                                locationText.setText(cityName + "-" + pincode);
                                prefs.setPincode(pincode);
                                String address = cityName + "-" + pincode;
                                prefs.setAddress(address);
                            }
                            addressListWithOtherDetails.type = addressJson.getString("url_param");
                            addressListWithOtherDetails.address = addressJson.getString("full_address");
                            addressListWithOtherDetails.city = addressJson.getString("address_2");
                            addressListWithOtherDetails.state = addressJson.getString("alias");
                            addressListWithOtherDetails.zipCode = addressJson.getString("contact_name");
                            addressListWithOtherDetails.country = userJson.getString("username");
                            addressListWithOtherDetails.tag = userJson.getString("name");
                            addressListWithOtherDetails.email = areaJson.getString("name");
                            addressListWithOtherDetails.image = areaJson.getString("id");
                            addressListWithOtherDetails.thumbnail = pincodeJson.getString("pincode");
                            addressListWithOtherDetails.logo = cityJson.getString("name");
                            addressListWithOtherDetails.badge = cityJson.getString("id");
                            addressListWithOtherDetails.tagText = stateJson.getString("name");
                            addressListWithOtherDetails.color = countryJson.getString("name");

                            addressList.add(addressListWithOtherDetails);
                        }
                        // addressList is assigned at the start of every response, so this branch
                        // runs and the container is shown even when the list is empty.
                        if (addressList != null) {
                            addressListContainer.setVisibility(View.VISIBLE);
                            ArrayList<SearchResult> addressLists = addressList;
                            // The selection listener gets the same list as the adapter, so a
                            // tapped position indexes the entry that is shown.
                            addressAdapter = new ProductAddressAdapter(
                                    getContext(), addressLists, "SelectProviderScreenAdd", new AppDelegate(),
                                    new AddressSelectListener(HomeFragment.this, addressLists));
                            addressRecycler.setAdapter(addressAdapter);
                            addressAdapter.notifyDataSetChanged();
                            logDebug("listlistpo_", String.valueOf(addressList.size()));
                        } else {
                            addressListContainer.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "ConsumerAddressActivity.java", "myAddressesApi");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }

            }
        }, new NoOpErrorListener()) {

            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> header = new HashMap<String, String>();

                // Set the Authorization header value
                String mToken = "";
                mToken += authToken;
                header.put("Authorization", mToken);
                return header;
            }
        };

        RequestQueueFactory.newRequestQueue(getContext()).add(addressListRequest);
    }

    /**
     * Volley errors passed here are discarded without a message or dialog.
     */
    public static final class NoOpErrorListener implements Response.ErrorListener {
        @Override
        public final void onErrorResponse(VolleyError error) {
            // no-op
        }
    }
}
