/*
 * Lets the user pick a service provider for a product request, scoped to a location that comes
 * from saved preferences, the device position or a typed postal code. onCreate reads the saved
 * user id, pincode, address id and address, plus the "url" and "title" extras, wires the views and
 * click handlers, and calls loadProductData when the network is up. loadProductData queues two
 * GraphQL requests, one for providers and one for addresses, and their listeners receive this
 * activity. The static populateTabs, populateProviders and fetchProviders helpers fill the two
 * lists and send follow-up provider requests. onClick switches between a provider sheet and a
 * pincode sheet that share one gradient backdrop, and each accepted location is saved to
 * preferences before the data is reloaded.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ReverseGeocoder;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.ProductAddressAdapter;
import app.adapters2.SearchTabAdapter;

import app.adapters3.ProviderAdapter;

import app.base.BaseActivity;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;

import app.http.RequestQueueFactory;

import app.listeners.NoOpDismissListener;
import app.listeners.PincodeWatcher;
import app.listeners.ProviderClickListener;
import app.listeners.ProviderAddressRequest;
import app.listeners.ProviderResponseListener;
import app.listeners.ProviderScrollListener;
import app.listeners.SelectProviderAddressResponseListener;
import app.listeners.SelectProviderAuthRequest;
import app.listeners.SelectProviderCancelListener;
import app.listeners.SelectProviderDismissListener;
import app.listeners.SelectProviderEmptyListener;
import app.listeners.SelectProviderRequest;
import app.listeners.SelectProviderResponseListener;

import app.model.OptionItem;
import app.model.ProfileSection;
import app.model2.Attachment;
import app.model2.SearchResult;

import app.navigation.LocationTracker;

import app.search.listeners.AppHelpers;

import couponcode.ui.AppUtils;

import app.theme.BackgroundTinter;

import navigation.ActivityNavigator;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SelectProvider_Activity extends BaseActivity implements View.OnClickListener {

    public RecyclerView providerList, tabList ;
    /**
     * Assigned in onCreate. Because it is public and static, the last created activity stays
     * reachable from outside the instance.
     */
    public static SelectProvider_Activity instance;


    public TextView brandName, categoriesName, productName ;
    public ImageView brandImage ;
    public ProviderAdapter providerAdapter ;
    public SearchTabAdapter tabAdapter ;
    public AppPreferences sessionManager;
    public LocationTracker locationProvider ;
    /**
     * url comes from the "url" extra and goes into every GraphQL query. bearerToken is built by
     * AuthHeaders.withAccessToken from a builder that starts with "Bearer ".
     */
    public String userId,url,bearerToken ;
    public LinearLayout submitButton;
    public EditText pincodeInput;
    /**
     * Starts as the saved preference value. The current-location path and the submit path both
     * overwrite it; the submit path first stores the raw input and then the geocoded postal code.
     */
    public String pincode;
    public ErrorLogger errorLogger;
    public RelativeLayout mainLayout ;
    public FrameLayout providerOverlay;
    public FrameLayout gradientOverlay;

    /**
     * pincodeLayout opens the pincode sheet and currentLocationLayout starts the device-location
     * lookup.
     */
    public RelativeLayout  pincodeLayout, currentLocationLayout;

    public FrameLayout pincodeOverlay ;
    public LinearLayout locationDashboard;
    public RecyclerView providerScroll ;
    /**
     * Set by the location lookups. The current-location path puts locality into area and
     * subLocality into city.
     */
    public String city ,area ;
    public TextView currentLocationText ;
    public ProductAddressAdapter addressAdapter;
    public String currentLocation;
    public String addressId;
    public ReverseGeocoder locationHelper;
    public String title;
    public String selectedValue;
    public String userToken;
    public Geocoder geocoder;
    public LinearLayout headerBackground ;
    public LinearLayout backButtonLayout ;
    public ImageView locationIcon;
    public LinearLayout headerTextLayout ;
    public TextView headerLabel ;

    public  SelectProvider_Activity() {

    }

    @Override
    public final void onBackPressed() {
        // All three overlays are hidden before delegating to ActivityNavigator.goBack.
        providerOverlay.setVisibility(View.GONE);
        gradientOverlay.setVisibility(View.GONE);
        pincodeOverlay.setVisibility(View.GONE);
        ActivityNavigator.goBack(this);

    }


    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.selectprovider_activity);
        applyStatusBarColor();
        hideKeyboardForFocus(this);
        instance = this;
        sessionManager = new AppPreferences(getApplicationContext());
        locationProvider = new LocationTracker(this);
        errorLogger = new ErrorLogger(getApplicationContext(),sessionManager);
        userId = sessionManager.getId();
        pincode = sessionManager.getPincode();
        Log.d("pincodeOn",pincode);
        addressId = sessionManager.getAddressId();
        currentLocation = sessionManager.getAddress();
        // The resulting header string is kept for the activity's lifetime and is not refreshed on
        // reload.
        bearerToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        geocoder = new Geocoder(this);


        getIntent();
        // The extras bundle is dereferenced directly, so the activity must be started with extras.
        // "title" becomes the header text.
        Bundle dd=getIntent().getExtras();
        dd.getString("ProductRegistration");
        url=dd.getString("url");
          title= dd.getString("title");
        Log.d("urlOnProvidfer__",url);

        currentLocationText = findViewById(R.id.currentLocTv);
        // Shows the saved address string, which the location paths below store as "city-pincode".
        currentLocationText.setText(currentLocation);
        providerList = findViewById(R.id.rv_select_ReqType);
        tabList = findViewById(R.id.rv_select_ReqType_Tab);

        brandName = findViewById(R.id.TV_brandname) ;
        categoriesName = findViewById(R.id.TV_Categoriesname) ;
        productName = findViewById(R.id.TV_Productname) ;
        brandImage = findViewById(R.id.IM_brandnameImage) ;

        submitButton = findViewById(R.id.SubmitDocumentsBtn);
        pincodeInput = findViewById(R.id.pincodeAddAddresses);
        submitButton.setOnClickListener(this);
        brandName = findViewById(R.id.TV_brandname) ;
        categoriesName = findViewById(R.id.TV_Categoriesname) ;
        productName = findViewById(R.id.TV_Productname) ;
        brandImage = findViewById(R.id.IM_brandnameImage) ;

        // providerOverlay and pincodeOverlay are the two bottom sheets, and gradientOverlay is the
        // shared backdrop behind them. All three are clickable so that taps can close them in
        // onClick.
        providerOverlay = findViewById(R.id.fmLay_sprovider);
        gradientOverlay = findViewById(R.id.fmLay_sprovider_gradient);
        gradientOverlay.setOnClickListener(this);
        locationDashboard =  findViewById(R.id.locationDeshboard);
        providerScroll = findViewById(R.id.selectAdd_providerSc);
        LinearLayout viewFramRl = findViewById(R.id.viewFramRl_add);
        mainLayout = findViewById(R.id.selectProv_mainRR);

        pincodeLayout = findViewById(R.id.RL_pincode);
        currentLocationLayout = findViewById(R.id.useMyCurrentLoc_RL);
        pincodeOverlay = findViewById(R.id.fmLay_sproviderPincode);
        locationDashboard.setOnClickListener(this);
        pincodeLayout.setOnClickListener(this);
        currentLocationLayout.setOnClickListener(this);
        providerOverlay.setOnClickListener(this);
        headerBackground=findViewById(R.id.headerBg_);
        backButtonLayout = findViewById(R.id.headerbackWhiteImg);
        backButtonLayout.setVisibility(View.VISIBLE);
       headerTextLayout = findViewById(R.id.LL_header_tv);
        locationIcon = findViewById(R.id.img_loc);
        LinearLayout selectBrandLayout = findViewById(R.id.bg_selectbrand_LL);

        headerTextLayout.setVisibility(View.VISIBLE);
        headerLabel = findViewById(R.id.header_tv);
        headerLabel.setText(title);
        headerLabel.setVisibility(View.VISIBLE);
        headerLabel.setTextColor(getResources().getColor(R.color.colorWhite));


        // Theme colours stored in preferences are applied to the main layout, the header
        // background, the header label and the location icon.
        AppUtils.applyBackgroundColor(sessionManager,mainLayout);
        BackgroundTinter.applyTint(sessionManager,headerBackground);
        AppUtils.applyTextColor(sessionManager,headerLabel);
        AppHelpers.applyColorFilter(sessionManager,locationIcon);

        // The back button uses a ProviderClickListener built with this activity, not this onClick.
        backButtonLayout.setOnClickListener(new ProviderClickListener(this));






        // Changes to the pincode text are handled by a PincodeWatcher that holds this activity.
        pincodeInput.addTextChangedListener(new PincodeWatcher(this));
        instance = this;
        // Data loads only when the cached connectivity check passes. Otherwise a centred
        // Internetcheck toast is shown and the lists stay empty.
        if (isNetworkConnectedCached()) {
            loadProductData();
        } else {
            showCenteredToast(getApplicationContext(), getResources().getString(R.string.Internetcheck));
        }

    }





    /**
     * State shared with the list and response listeners, which reach it through the activity
     * reference. selectedId starts as "0" and the title fields start as null.
     */
    public final ArrayList<SearchResult> items = new ArrayList<>();
    public int tabIndex = 0,
            providerIndex = 0;
    public final ArrayList<Attachment> providers = new ArrayList<>();
    public final ArrayList<ProfileSection> brands = new ArrayList<>();
    public ArrayList<OptionItem> categories = new ArrayList<>();
    public String  title1,title2,title3,title4, selectedId = "0";



    /**
     * Sends two independent requests, each in its own try block, so a failure while building the
     * provider query still lets the address query go out. The progress dialog is shown only before
     * the provider request; the address request gets a NoOpDismissListener.
     */
    public final void loadProductData() {
        try {

            // Reads the current pincode and addressId fields, so a reload after a location change
            // queries the new pincode.
            String providerQuery = GraphqlQueryBuilder.buildProviderQuery(url,userId,pincode,addressId);
            showProgressDialog(this);
            SelectProviderAuthRequest provider = new SelectProviderAuthRequest(this, providerQuery, new SelectProviderResponseListener(this),new SelectProviderDismissListener(this));
            // Each call obtains a queue from RequestQueueFactory and adds the request to it.
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(provider);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // If logging itself throws UnsupportedEncodingException, only its stack trace is
                // printed.
                errorLogger.logError(e,userId,"SelectRequestType.java","onCreate");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }




        try {

            // The address query depends only on userId and url, not on the pincode.
            String addressQuery = GraphqlQueryBuilder.buildAddressQuery(userId,url);
            SelectProviderRequest provider2 = new SelectProviderRequest(this, addressQuery, new SelectProviderAddressResponseListener(this),new NoOpDismissListener());
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(provider2);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e,userId,"SelectProvider_Activity.java","onResponce");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

        }



    }




    /**
     * ****************************************
     * For populating tab's data
     */
    public static void populateTabs(SelectProvider_Activity activity, ArrayList items) {
        // A new adapter replaces the old one on every call. addOnScrollListener keeps earlier
        // listeners, so each call attaches one more ProviderScrollListener to tabList.
        activity.tabAdapter = new SearchTabAdapter(items, activity, new SelectProviderEmptyListener(activity));
        activity.tabList.setAdapter(activity.tabAdapter);
        activity.tabAdapter.notifyDataSetChanged();
        activity.tabList.addOnScrollListener(new ProviderScrollListener(activity));
    }




    /**
     * ****************************************
     * For populating provider's data
     */
    public static void populateProviders(SelectProvider_Activity activity, ArrayList allProvider, String categoryTitle) {
        // categoryTitle and the application context go to the adapter. Clicks come back through a
        // listener built with this activity.
        activity.providerAdapter = new ProviderAdapter(allProvider, categoryTitle,activity.getApplicationContext(),new SelectProviderRequestListener(activity));
        activity.providerList.setAdapter(activity.providerAdapter);
        activity.providerAdapter.notifyDataSetChanged();
    }


    /**
     * Static so that listeners holding only the activity can start a follow-up provider request.
     * The dialog shown here is closed by code outside this method.
     */
    public static void fetchProviders(SelectProvider_Activity activity, String requestBody) {
        activity.showProgressDialog(activity);

        // The response goes to ProviderResponseListener and the error or cancel path goes to
        // SelectProviderCancelListener, both bound to the same activity.
        ProviderAddressRequest request = new ProviderAddressRequest(
                activity,
                requestBody,
                new ProviderResponseListener(activity),
                new SelectProviderCancelListener(activity)
        );

        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.skip_ReqType:
                Bundle bundle = new Bundle();

                break;
            case R.id.RL_pincode:
                // Opening the pincode sheet shows the backdrop and hides the provider sheet, so
                // only one sheet is visible at a time.
                Animation bottomUp = AnimationUtils.loadAnimation(this,
                        R.anim.slide_up);
                pincodeOverlay.startAnimation(bottomUp);

                pincodeOverlay.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
                providerOverlay.setVisibility(View.GONE);


                break;
            case R.id.useMyCurrentLoc_RL:
                // The locality, sub-locality, postal code and address line are read from
                // locationHelper immediately after resolve returns for the tracker's latitude and
                // longitude.
                locationHelper = new ReverseGeocoder(this);
                locationHelper.resolve(locationProvider.getLatitude(),locationProvider.getLongitude());
                area =  locationHelper.locality;
                city = locationHelper.subLocality;
                pincode = locationHelper.postalCode;
                String street = locationHelper.addressLine;
                logDebug("valuevalue123",area+"-----"+street );
                // Shown and saved as "city-pincode". For example, a sub-locality of "Andheri" with
                // a postal code of "400053" gives "Andheri-400053".
                currentLocationText.setText(city+"-"+pincode);
                sessionManager.setPincode(pincode);
                String location = city+"-"+pincode;
                sessionManager.setAddress(location);
                pincodeOverlay.setVisibility(View.GONE);
                providerOverlay.setVisibility(View.GONE);
                gradientOverlay.setVisibility(View.GONE);
                // Both sheets and the backdrop are closed before the reload, which queries the
                // pincode from the device location.
                if (isNetworkConnectedCached()) {
                    loadProductData();
                } else {
                    showCenteredToast(getApplicationContext(), getResources().getString(R.string.Internetcheck));
                }
                break;

            case R.id.locationDeshboard:
                Animation bottomUp1 = AnimationUtils.loadAnimation(this,
                        R.anim.slide_up);
                providerOverlay.startAnimation(bottomUp1);

                // Opening the provider sheet hides the pincode sheet.
                providerOverlay.setVisibility(View.VISIBLE);
                gradientOverlay.setVisibility(View.VISIBLE);
                pincodeOverlay.setVisibility(View.GONE);
                break;
            // A tap on the backdrop closes the pincode sheet, then falls through to close the
            // provider sheet and the backdrop. A tap on the provider sheet itself closes only that
            // sheet and the backdrop.
            case R.id.fmLay_sprovider_gradient:
                pincodeOverlay.setVisibility(View.GONE);
                // falls through
            case R.id.fmLay_sprovider:
                providerOverlay.setVisibility(View.GONE);
                gradientOverlay.setVisibility(View.GONE);
                break;
            case R.id.SubmitDocumentsBtn :
                // Takes the typed text as it is. An empty string skips the lookup and shows a
                // toast instead.
                pincode = pincodeInput.getText().toString();
                if(!pincode.equals("")){
                    // The lookup waits on the network, so it runs on a worker thread; the result
                    // is used on the main thread once it returns.
                    new Thread(() -> {
                        try {
                            // A forward geocode of the typed text that asks for at most one
                            // result. It runs on the worker thread, and the UI work is posted back
                            // through runOnUiThread.
                            List<Address> addressList = geocoder.getFromLocationName(pincode,1);
                            runOnUiThread(() -> {
                                if (addressList != null && !addressList.isEmpty()) {
                                    Address address = addressList.get(0);

                                    // City prefers the sub-admin area and falls back to the
                                    // locality, which may also be null.
                                    if (address.getSubAdminArea() != null ){
                                        city = address.getSubAdminArea() ;

                                    } else {
                                        city = address.getLocality() ;
                                    }

                                    String country = address.getCountryName();

                                    // The country name must match "India" exactly, including case.
                                    // Any other result shows service_unavailable and leaves the
                                    // sheets open.
                                    if ("India".equals(country)) {
                                        // The saved pincode is the geocoded postal code, not the
                                        // typed text.
                                        pincode = address.getPostalCode();
                                        sessionManager.setPincode(pincode);
                                        String enteredLocation = city+"-"+pincode;
                                        sessionManager.setAddress(enteredLocation);
                                        currentLocationText.setText(enteredLocation);
                                        pincodeOverlay.setVisibility(View.GONE);
                                        providerOverlay.setVisibility(View.GONE);
                                        gradientOverlay.setVisibility(View.GONE);
                                        if (isNetworkConnectedCached()) {

                                            loadProductData();

                                        } else {
                                            showCenteredToast(getApplicationContext(), getResources().getString(R.string.Internetcheck));
                                        }


                                    } else {
                                       showToast(this,getString(R.string.service_unavailable));
                                    }

                                    // The keyboard is hidden whenever an address is found,
                                    // whatever its country, but not when the lookup returns
                                    // nothing.
                                    hideKeyboardForFocus(this);
                                } else {
                                    Toast.makeText(this, "Unable to zipcode", Toast.LENGTH_SHORT).show();

                                }
                            });

                        } catch (IOException  e) {
                            e.fillInStackTrace();
                        }
                    }).start();
                } else {
                    Toast.makeText(this, "Please enter  zipcode", Toast.LENGTH_SHORT).show();
                }



                break;


            default:
                break;
        }

    }
}
