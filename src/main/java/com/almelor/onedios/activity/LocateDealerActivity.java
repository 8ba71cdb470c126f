/*
 * Shows a dealer locator screen. It reads the user id, pincode, address id and token from
 * AppPreferences, wires its views to listener objects, and sends a GET request whose URL comes
 * from GraphqlQueryBuilder.buildDealerLocateUrl. The response handler parses data.dealer_locate
 * and turns each entry of each dealer_locations array into a SearchResult in the shared dealers
 * list, which it gives to a DealerAdapter on rvLocateDealer; otherwise it shows the no-data
 * layout. Location fixes and results returned under request code 101 put a pincode through
 * validatePincode, which checks its length before requesting again. typeLabel, selected_Brand,
 * modelCode and destinationUrl are read each time a request is built, so they must hold the wanted
 * values before requestDealerLocate runs.
 */
package com.almelor.onedios.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.android.volley.Request;
import com.google.android.gms.maps.model.LatLng;

import app.adapters2.BrandListAdapter2;
import app.adapters2.DealerAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.search.listeners.AppHelpers;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.listeners2.ClearSearchClickListener;
import app.listeners2.EmptyDismissListener2;
import app.listeners2.HandlerPostTask;
import app.listeners2.LocateDealerCloseClickListener;
import app.listeners2.LocateDealerCursorClickListener;
import app.listeners2.LocateDealerMapClickListener2;
import app.listeners2.LocateDealerRequest2;
import app.listeners2.LocateDealerResponseListener;
import app.listeners2.LocateDealerSearchClickListener2;
import app.listeners2.LocateDealerSearchClickListener4;
import app.listeners2.LocateDealerSearchWatcher;
import app.listeners2.LocateDealerSearchWatcher2;
import app.listeners2.LocateDealerSelectListener;
import app.listeners2.LocateDealerShowListRunnable;
import app.listeners2.LocateDealerTouchListener2;
import app.listeners2.LocateSalesClickListener;
import app.listeners2.LocateServiceClickListener;
import app.listeners2.ResetDealerSearchClickListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import app.model2.ContactInfo;
import app.model2.SearchResult;
import navigation.ActivityNavigator;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.util.HeaderUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own LocationListener and OnMapReadyCallback, so location fixes and the map object
 * arrive in this class's methods rather than in separate callback objects.
 */
public class LocateDealerActivity extends BaseActivity implements LocationListener, OnMapReadyCallback {
    public List<ContactInfo> brandList;
    public AppPreferences sharedPreferences;
    public String userId;
    public String accessToken;
    /**
     * Stays null until onMapReady hands over the map; onLocationChanged is the only method here
     * that draws on it.
     */
    public GoogleMap mMap;
    public String addressId;
    // Dealer Locator
    public RelativeLayout swipLocDealer;
    public RecyclerView rvLocateDealer;
    public EditText pincodeLocDealer;
    public FrameLayout selectBrandLocDealerFm;
    public LinearLayout linearLayLoc, searchButton;
    public CardView searchLocationCard;
    public Animation slide_down, slide_up;
    /**
     * Holds responseInfo.status from the last parsed response as text; only the exact string "200"
     * leads to a dealer list being built.
     */
    public String responseStatus;
    public TextView serviceTab, saleTab;
    public RelativeLayout locate_rr;
    /**
     * Assigned in onCreate, so it refers to the most recently created instance of this screen, not
     * necessarily the one on top.
     */
    public static LocateDealerActivity instance;
    public RecyclerView rvSelectBrandLocDealer;
    public LinearLayout noDataLocateDealer;
    public TextView brandNameLoccDealer;
    /**
     * Backing list for the DealerAdapter. It is cleared when a request starts and again when its
     * response arrives, and only the response handler adds to it.
     */
    public final ArrayList<SearchResult> dealers = new ArrayList<>();
    public DealerAdapter dealerAdapter;
    public final ArrayList<ContactInfo> brands = new ArrayList<>();
    public BrandListAdapter2 brandAdapter;
    public ErrorLogger errorReporter;
    public ImageView img_loc;
    /**
     * 1 when ACCESS_FINE_LOCATION is treated as granted, 0 otherwise; checkLocationPermission,
     * onRequestPermissionsResult, onActivityResult and onStop all write it.
     */
    public int locationPermission = 0;
    public LinearLayout headerbackWhiteImg;

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Shows the same toast for every status change, whatever provider or status value arrives.
        Toast.makeText(this, "Please Enable GPS and Internet", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }

    public EditText dealerLocateDealerEt;
    public TextView headerText;
    public LinearLayout LL_header_tv;
    public String enroll;
    public String strdealername;
    /**
     * Pincode placed in the request URL; validatePincode overwrites it from the pincode field just
     * before it requests.
     */
    public String pincodeStr = "";

    /**
     * paginatorInfo.total from the last successful response, kept as text; the value "0" switches
     * the screen to the no-data layout.
     */
    public String totalCount;

    /**
     * Sent as the type part of the locate URL; it starts as "Sales", which matches the sale tab
     * that styleHeaderButtons marks as selected.
     */
    public String typeLabel = "Sales";
    public String orderNo = "";

    public String modelCode = "";
    public String currentPincode = "";
    public String destinationUrl = "";
    public String productRegistration = "";

    @Override
    public final void onLocationChanged(Location location) {
        try {
            // Reverse-geocodes the fix to at most one address. An empty result makes get(0) throw,
            // so the catch below runs and no marker is added.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(),
                                                                                             location.getLongitude(),
                                                                                             1
                                                                                            );
            addresses.get(0).getPostalCode();
            // validatePincode below reads the pincode field again, so this geocoded value only
            // reaches the logs and currentPincode before it is overwritten.
            pincodeStr = addresses.get(0).getPostalCode();
            logDebug("current_location5rfd", pincodeStr);
            if (currentPincode != pincodeStr)
            {
                currentPincode = addresses.get(0).getPostalCode();
            }
            logDebug("pincodeStrs", pincodeStr);

            // Runs before the map steps, so a new dealer request can already be queued when adding
            // the marker throws.
            validatePincode();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions markerSpec = new MarkerOptions();
            markerSpec.position(latLng);
            // Each fix adds another marker with this title; earlier markers are not removed, and
            // the camera moves to the newest position without a zoom change.
            markerSpec.title("India");
            mMap.addMarker(markerSpec);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        catch (Exception e)
        {   try {

            // Geocoder I/O errors, an empty address list and a map that is not ready yet all end
            // here; they are only reported, and the user sees nothing.
            errorReporter.logError(e, userId, "LocateDealerActivity.java", "onLocationChanged");

        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
        }

    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity first and then lets ActivityNavigator handle the back navigation;
        // super.onBackPressed is not called.
        finish();
        ActivityNavigator.navigateBack(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_dealer);
        applyStatusBarColor();


        sharedPreferences = new AppPreferences(getApplicationContext());
        // ErrorLogger takes the preferences object, so sharedPreferences has to be created on the
        // line before it.
        errorReporter = new ErrorLogger(getApplicationContext(), sharedPreferences);

        userId = sharedPreferences.getId();
        // pin is replaced by the stored pincode a few lines below, before anything reads it.
        pin = sharedPreferences.getId();
        addressId = sharedPreferences.getAddressId();
        logDebug("userids", userId);
        // Builds the Authorization value from the stored token with a "Bearer " prefix; getHeaders
        // attaches it to every locate request.
        accessToken = AuthHeaders.withAccessToken(sharedPreferences, new StringBuilder("Bearer "));
        instance             = this;
        LinearLayout headerbackImg = findViewById(R.id.headerbackImg);
        rvLocateDealer       = findViewById(R.id.rv_LocateDealer);

        saleTab     = findViewById(R.id.idcardSale);
        locate_rr=findViewById(R.id.locateRR);

        serviceTab = findViewById(R.id.idCardServive);
        searchLocationCard = findViewById(R.id.searchLocationCard);

        EditText modelNo_search_new1 = findViewById(R.id.modelNo_search_new1);
        modelNo_search_new1.addTextChangedListener(new LocateDealerSearchWatcher2(this));


        pincodeLocDealer=findViewById(R.id.pincodeLocation);

        pin = sharedPreferences.getPincode();

        // A stored pincode of exactly six characters fills the field and locks it against editing
        // or focus. Any other length leaves the field as the layout defines it, so the user can
        // type one.
        if (pin.length() == 6) {
            pincodeLocDealer.setText(pin);
            pincodeLocDealer.setSelection(pincodeLocDealer.length());

            pincodeLocDealer.setClickable(false);
            pincodeLocDealer.setFocusable(false);
            pincodeLocDealer.setEnabled(false);
            pincodeLocDealer.setCursorVisible(false);
            pincodeLocDealer.setFocusableInTouchMode(false);
        }
        cancelPinLocDealer=findViewById(R.id.CancelPin);
        cancelBrandLoccDealer=findViewById(R.id.cancelBrand);

        linearLayLoc=findViewById(R.id.linearLayLoc);
        LinearLayout frameLayout = findViewById(R.id.headerBg_);
        ImageView pendulamImg=findViewById(R.id.imgpendulamLocDealer);
        noDataLocateDealer=findViewById(R.id.noDataLocateDealer);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pendulam);
        rvSelectBrandLocDealer=findViewById(R.id.rvSelectBrandLocDealer);
        swipLocDealer=findViewById(R.id.swipLocDealer);
        selectBrandLocDealerFm=findViewById(R.id.selectBrandLocDealerFm);

        brandNameLoccDealer=findViewById(R.id.brandNameLoccDealerTv);
        LinearLayout  brandCard=findViewById(R.id.selectBranddLocDealerCard);
        NestedScrollView scrollableLocDealer=findViewById(R.id.scrollableLocDealer);
        dealerLocateDealerEt=findViewById(R.id.dealerLocateDealerEt);
        searchButton = findViewById(R.id.searchDealerDoneBtn);
        ImageView backarrowlocDealerImg=findViewById(R.id.backarrowCom);
        headerbackWhiteImg=findViewById(R.id.headerbackWhiteImg);
        img_loc=findViewById(R.id.img_loc);
        headerbackWhiteImg.setVisibility(View.VISIBLE);
        headerText = findViewById(R.id.header_tv);
        LL_header_tv=findViewById(R.id.LL_header_tv);
        LL_header_tv.setVisibility(View.VISIBLE);
        headerText.setText("Locate Dealer");
        headerText.setVisibility(View.VISIBLE);

        setOrangeButtonColor(this,searchButton,sharedPreferences.getHeaderBg());

        // getHeaderBg must return a colour string that Color.parseColor accepts, such as
        // "#RRGGBB"; this call sits outside any try block.
        searchLocationCard.setCardBackgroundColor(Color.parseColor(sharedPreferences.getHeaderBg()));
        AppUtils.applyBackgroundColor(sharedPreferences, locate_rr);
        BackgroundTinter.applyBackgroundTint(sharedPreferences,LL_header_tv);
        AppUtils.applyTextColor(sharedPreferences,(headerText));
        AppHelpers.applyColorFilter(sharedPreferences,img_loc);

        // Each of these listeners is built with this activity instance, which they receive as
        // their only argument.
        headerbackWhiteImg.setOnClickListener(new LocateDealerCloseClickListener(this));


        dealerLocateDealerEt.setOnClickListener(new LocateDealerCursorClickListener(this));
        pincodeLocDealer.addTextChangedListener(new LocateDealerSearchWatcher(this));
        swipLocDealer.setOnTouchListener(new LocateDealerTouchListener2(this));
        brandNameLoccDealer.setOnClickListener(new LocateDealerSearchClickListener2(this));
        searchLocationCard.setOnClickListener(new LocateDealerMapClickListener2(this));
        cancelPinLocDealer.setOnClickListener(new ClearSearchClickListener(this));
        cancelBrandLoccDealer.setOnClickListener(new ResetDealerSearchClickListener(this));
        serviceTab.setOnClickListener(new   LocateServiceClickListener(this));

        saleTab.setOnClickListener(new LocateSalesClickListener(this));
        searchButton.setOnClickListener(new   LocateDealerSearchClickListener4(this));
        // Marks the sale tab as selected to match the starting typeLabel of "Sales".
        styleHeaderButtons();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pincodeLocDealer.getWindowToken(), 0);

        slide_down = AnimationUtils.loadAnimation(this,
                R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(this,
                R.anim.slide_up);
        // Only asks for the permission. The answer arrives later in onRequestPermissionsResult,
        // and the requests below are sent without waiting for it.
        checkLocationPermission();
        // Read before the first request so that the first URL already carries it; it is read again
        // inside the try below.
        destinationUrl = getIntent().getStringExtra("destinationUrl");
        try {
            // First locate request of onCreate; it uses the stored pincode and the default "Sales"
            // type because pincodeStr is still empty here.
            requestDealerLocate();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "LocateDealerActivity.java", "conditionCheckMethod");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        try {
            productRegistration = getIntent().getStringExtra("ProductRegistration");

            destinationUrl = getIntent().getStringExtra("destinationUrl");
            logDebug("destinationUrl__", destinationUrl);

            // Either branch sends another locate request with the same field values; only the else
            // branch logs destinationUrl afterwards.
            if (getIntent().getStringExtra("destinationUrl")==null || getIntent().getStringExtra("destinationUrl").equalsIgnoreCase("nulll")  ) {
                try {
                    requestDealerLocate();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "LocateDealerActivity.java", "conditionCheckMethod");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            else {
                try {
                    requestDealerLocate();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "LocateDealerActivity.java", "conditionCheckMethod");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
                logDebug("destinationUrl_con", destinationUrl);

            }
            if (getIntent().getStringExtra("order_no") != null || getIntent().getStringExtra("order_no") != "") {
                orderNo = getIntent().getStringExtra("order_no");
            }        }
        catch (Exception e)
        {
            try {
                errorReporter.logError(e, userId, "LocateDealerActivity.java", "onCreate");
            }
            catch (UnsupportedEncodingException unsupportedEncodingException)
            {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }

    /**
     * Sets locationPermission to 1 at once when ACCESS_FINE_LOCATION is already granted. Otherwise
     * it requests the permission with code 121 whether or not a rationale should be shown, and
     * leaves the flag unchanged until the result arrives.
     */
    public final void checkLocationPermission() {


        if(ContextCompat.checkSelfPermission(LocateDealerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(LocateDealerActivity.this,
                                                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(LocateDealerActivity.this,
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            121);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(LocateDealerActivity.this,
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            121);
            }
        } else {
            locationPermission = 1;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 121: {
                BaseActivity.logDebug("grantlenth ", "" + grantResults.length);
                if (grantResults.length == 0) {
                    // The request was cancelled
                    locationPermission = 0;
                    break;
                }
                BaseActivity.logDebug("grant-1 ", "" + grantResults[0]);
                locationPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED) ? 1 : 0;
            }
            break;
        }
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        // Only stores the map; no marker or camera position is set until the first location fix
        // arrives.
        mMap = googleMap;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Sets the flag to 1 each time the activity stops, whatever the actual permission state
        // is.
        locationPermission=1;
    }


    /**
     * Hides the soft keyboard for the window that view belongs to; the view only supplies the
     * window token.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * The sale tab gets the header colour through setRequestOpenColor and white text, while the
     * service tab goes back to the request_complete drawable with black text.
     */
    public final void styleHeaderButtons() {

        setRequestOpenColor(this, saleTab, sharedPreferences.getHeaderBg());
        saleTab.setTextColor(getResources().getColor(R.color.colorWhite));
        serviceTab.setBackgroundResource(R.drawable.request_complete);
        serviceTab.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Reads the pincode from the field, not from pincodeStr, so callers must put the value in the
     * field first, as onActivityResult does. An empty field gives "Please enter pincode" and one
     * to five characters give "Invalid pincode"; six or more lock the field, hide the list and
     * send a request. Example: "56001" only shows the invalid toast, while "560001" triggers
     * requestDealerLocate.
     */
    public final void validatePincode() {
        noDataLocateDealer.setVisibility(View.GONE);

        pincodeStr = pincodeLocDealer.getText().toString();
        if (pincodeStr.length() == 0) {
            Toast.makeText(this, "Please enter pincode", Toast.LENGTH_SHORT).show();
        } else if (pincodeStr.length() < 6) {


            Toast.makeText(this, "Invalid pincode", Toast.LENGTH_SHORT).show();
        } else {
            dealers.clear();
            pincodeLocDealer.setClickable(false);
            pincodeLocDealer.setFocusable(false);
            pincodeLocDealer.setEnabled(false);
            pincodeLocDealer.setCursorVisible(false);
            pincodeLocDealer.setFocusableInTouchMode(false);

            // The list stays hidden until the response handler makes it visible again, so stale
            // rows are not shown while the request is pending.
            rvLocateDealer.setVisibility(View.GONE);

            try {
                requestDealerLocate();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "LocateDealerActivity.java", "conditionCheckMethod");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }



    /**
     * pin is refreshed from the stored pincode in onCreate and on every requestDealerLocate call;
     * selected_Brand goes into the URL as it stands and may be null.
     */
    public String pin;public String selected_Brand;
    public ImageView cancelPinLocDealer,cancelBrandLoccDealer;
    /**
     * Builds the URL from the current fields plus the stored pincode and address id, queues a GET
     * request and returns before any reply. All view updates happen in the listeners when the
     * response comes back. If two calls overlap, both responses clear and refill the same dealers
     * list, and the one that arrives last wins.
     */
    public final void requestDealerLocate() throws UnsupportedEncodingException {
        dealers.clear();

        logDebug("typecc",typeLabel);
        // Both values are reloaded from preferences on each call, so a pincode or address saved
        // elsewhere is used by the next request.
        pin=sharedPreferences.getPincode();
        addressId=sharedPreferences.getAddressId();

        String url = GraphqlQueryBuilder.buildDealerLocateUrl(userId, pincodeStr, typeLabel,
                                                                                      selected_Brand,
                                                                                      modelCode,
                                                                                      destinationUrl,
                                                                                      addressId,
                                                                                      pin);
        CacheStringRequest brandRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String strcompanyName = response;

                logDebug("dealerLocateApi", strcompanyName);
                // Cleared again when the reply arrives, so results from an earlier request are
                // replaced rather than appended.
                dealers.clear();
                rvLocateDealer.setVisibility(View.VISIBLE);

                try {
                    JSONObject jsonObject = new JSONObject(strcompanyName);
                    // Any errors array is treated as a server failure: only a toast is shown, and
                    // the method returns before an adapter is set.
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                        return;
                    }
                    // getJSONObject throws when data or dealer_locate is missing; the outer catch
                    // then logs it and leaves the views as they are.
                    JSONObject data   = jsonObject.getJSONObject("data").getJSONObject("dealer_locate");
                    JSONObject jobres = data.getJSONObject("responseInfo");

                    responseStatus = jobres.optString("status");
                    jobres.optString("message");
                    // The status is compared as the string "200", so a numeric status in the JSON
                    // is read through optString first.
                    if (responseStatus.equals("200")) {
                        SearchResult companyNameList = new SearchResult();


                    // If paginatorInfo is missing, jobPage is null, the next line throws, and the
                    // outer catch logs it without building a list.
                    JSONObject jobPage = data.optJSONObject("paginatorInfo");

                        companyNameList.tag = jobPage.optString("total");
                        totalCount=jobPage.optString("total");
                        logDebug("atotald",totalCount);
                    JSONArray jsonArray = data.getJSONArray("data");
                        // Outer loop over dealers, inner loop over each dealer's locations, so a
                        // dealer with three locations adds three rows that all carry that dealer's
                        // name in type.
                        for (int n = 0; n < jsonArray.length(); n++) {
                            JSONObject object = jsonArray.getJSONObject(n);
                            JSONArray jsonArr = object.getJSONArray("dealer_locations");

                            for (int i = 0; i < jsonArr.length(); i++) {
                                SearchResult companyName = new SearchResult();
                                // Every location in dealer_locations becomes one SearchResult. If
                                // one fails partway, it is logged, and the fields set before the
                                // failure stay.
                                try {
                                    JSONObject locationJson = jsonArr.getJSONObject(i);
                                    // The SearchResult fields do not follow the JSON names:
                                    // address gets the address id, city address_1, state
                                    // address_2, zipCode the area name, country the pincode, tag
                                    // the city, email the state and image the country. Any code
                                    // that reads these rows has to use this mapping.
                                    companyName.code = locationJson.optString("id");
                                    companyName.title = locationJson.optString("name");
                                    companyName.reviewCount = locationJson.optString("url_param");
                                    JSONObject dealerJson = locationJson.getJSONObject("dealer");
                                    companyName.type = dealerJson.optString("name");

                                    JSONObject addressJson = locationJson.getJSONObject("address");
                                    companyName.address = addressJson.optString("id");
                                    companyName.city = addressJson.optString("address_1");
                                    companyName.state = addressJson.optString("address_2");
                                    JSONObject areaJson = addressJson.getJSONObject("area");
                                    companyName.zipCode = areaJson.optString("name");
                                    JSONObject pincodeJson = addressJson.getJSONObject("pincode");
                                    companyName.country = pincodeJson.optString("pincode");
                                    JSONObject cityJson = pincodeJson.getJSONObject("city");
                                    companyName.tag = cityJson.optString("name");
                                    JSONObject stateJson = cityJson.getJSONObject("state");
                                    companyName.email = stateJson.optString("name");
                                    JSONObject countryJson = stateJson.getJSONObject("country");
                                    companyName.image = countryJson.optString("name");
                                } catch (Exception e) {
                                try {
                                    errorReporter.logError(e, userId, "LocateDealerActivity.java", "dealerLocateApi");
                                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                    unsupportedEncodingException.printStackTrace();
                                }
                                }
                                dealers.add(companyName);
                            }
                            // Checked after each dealer's locations: a total of "0" clears the
                            // list and shows the no-data layout. An empty data array skips this
                            // check, so those views keep their earlier state.
                            if (totalCount.equals("0")) {
                                rvLocateDealer.setVisibility(View.GONE);
                                noDataLocateDealer.setVisibility(View.VISIBLE);
                                dealers.clear();
                            } else {
                                noDataLocateDealer.setVisibility(View.GONE);
                            }

                        }
                        // A new adapter is created on each successful response instead of updating
                        // an existing one; row selections go to LocateDealerSelectListener.
                        dealerAdapter = new DealerAdapter(dealers, LocateDealerActivity.this, new LocateDealerSelectListener(LocateDealerActivity.this));
                        rvLocateDealer.setAdapter(dealerAdapter);
                        dealerAdapter.notifyDataSetChanged();


                    }
                    else {
                        // Any status other than "200" shows the no-data layout and hides the list,
                        // whatever message came with it.
                        noDataLocateDealer.setVisibility(View.VISIBLE);
                        rvLocateDealer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try {
                        errorReporter.logError(e, userId, "LocateDealerActivity.java", "dealerLocateApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error only produces a toast that says whether a network is active;
                // the list and no-data views stay as they were. For example, a server error while
                // Wi-Fi works shows "Internet Connected".
                boolean connected = false;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                        connected = true;
                    } else {
                        connected = false;
                    }
                } catch (final Exception e) {
                    // Any failure while asking the ConnectivityManager is treated as no
                    // connection.
                    connected = false;
                }

                if (connected) {
                    Toast.makeText(getApplicationContext(), "Internet Connected", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> param = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", param, "Authorization");
                return param;
            }
        };
        // Queues the request on a queue built for the application context, so the request is not
        // tied to this activity's lifetime.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(brandRequest);
    }

    /**
     * Static entry point that shows the progress dialog and then queues a LocateDealerRequest2,
     * with LocateDealerResponseListener for the reply and EmptyDismissListener2 for errors, both
     * built around the given activity.
     */
    public static void requestDealers(LocateDealerActivity context, String accessToken) {
        // Loading Spinner Icon
        context.showProgressDialog(context);
        LocateDealerRequest2 stringRequestRequest = new LocateDealerRequest2(
                context,
                accessToken,
                new LocateDealerResponseListener(context),
                new EmptyDismissListener2()
        );
        RequestQueueFactory.newRequestQueue(
                context.getApplicationContext()
        ).add(stringRequestRequest);
    }





    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {


                case 101:
                    if (data != null) {
                        locationPermission = 1;
                        pincodeStr = data.getStringExtra("pincode");
                        pincodeLocDealer.setText(pincodeStr);
                        logDebug("pincodeStrs", pincodeStr);
                        validatePincode();
                    }
                    break;
            }
        }
    }

    /**
     * Hides the keyboard and starts slide_down on the brand panel, then runs
     * LocateDealerShowListRunnable 320 ms later. slide_down is loaded in onCreate, so this must
     * not be called before that.
     */
    public static void startSearchAnimation(LocateDealerActivity context) {
        hideKeyboardForFocus(context);

        context.selectBrandLocDealerFm.startAnimation(
                context.slide_down);

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread. The Timer itself waits on its own
        // background thread.
        Handler handler = new Handler();
        Runnable runnable =
                new LocateDealerShowListRunnable(
                        context
                );

        new Timer().schedule(
                new HandlerPostTask(handler, runnable),
                320L
        );
    }
}
