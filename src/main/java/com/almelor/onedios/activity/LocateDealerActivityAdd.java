/*
 * Activity for finding dealers near a pincode, by sales or service type and optionally by brand.
 * onCreate restores the saved pincode, wires listener classes that each receive this activity,
 * asks for fine-location permission and then calls fetchDealers. A pincode from the device
 * location (onLocationChanged) or from a result with request code 101 (onActivityResult) goes into
 * the pincode field, and validatePincode reads it back and calls fetchDealers when it has at least
 * six characters. fetchDealers sends a Volley GET with a Bearer header, turns the nested JSON into
 * a flat list of SearchResult, and shows it through DealerAdapter or shows the no-data layout.
 * Most fields are public, so the listener and adapter classes share them with this activity, and
 * the `locations` list is the one the adapter shows.
 */
package com.almelor.onedios.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.almelor.onedios.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import couponcode.ui.AppUtils;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;

import listeners.PincodeTextWatcher;
import app.listeners2.LocateDealerTouchListener;
import app.listeners2.LocateDealerSearchClickListener;
import app.listeners2.LocateDealerMapClickListener;
import app.listeners2.LocateDealerClearClickListener;
import app.listeners2.LocateDealerAddClearClickListener;
import app.listeners2.LocateDealerServiceClickListener;
import app.listeners2.LocateDealerSalesClickListener;
import app.listeners2.LocateDealerSearchClickListener3;
import app.listeners2.DealerViewRunnable;
import app.listeners2.PostRunnableTimerTask;
import app.listeners2.LocationSelectHandler;
import app.listeners2.LocateDealerSearchTextWatcher;
import app.listeners2.LocateDealerCloseClickListener2;
import app.listeners2.LocateDealerAddClickListener;

import app.adapters2.BrandListAdapter2;
import app.adapters2.DealerAdapter;

import app.model2.ContactInfo;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.VolleyError;

/**
 * Implements LocationListener so the device location can drive the search, and OnMapReadyCallback
 * so a GoogleMap can be stored for markers.
 */
public class LocateDealerActivityAdd extends BaseActivity implements LocationListener, OnMapReadyCallback {
    /**
     * accessToken is "Bearer " plus the session token and is sent as the Authorization header;
     * responseStatus and totalCount keep the values from the last dealer response.
     */
    public String accessToken, responseStatus, totalCount;
    public ErrorLogger errorHandler;

    public String userId;

    /**
     * Replaced with a new instance on every successful response, built over the same `locations`
     * list.
     */
    public DealerAdapter dealerAdapter;
    /**
     * Stays null until onMapReady runs; onLocationChanged draws on it inside a try, so a null map
     * there ends in a logged exception after the search has already started.
     */
    public GoogleMap map;
    public AppPreferences session;

    public LinearLayout noDataLayout, backLayout, listLayout;

    public RelativeLayout select_brand_rr;
    public TextView brandNameTv;

    /**
     * Final and set once in the constructor to an empty list.
     */
    public final ArrayList<ContactInfo> listCues;

    public LinearLayout searchDoneBtn;
    public FrameLayout brands_fm;

    /**
     * Sent to the URL builder as the dealer type; it starts as "Sales", which matches the Sales
     * tab that applyTheme highlights.
     */
    public String type;
    public CardView searchLoc;

    public EditText pincodeEt;
    public String pincodeSession;
    public List<ContactInfo> contactsettings;
    public ImageView cancelBrandBtn, cancelPinBtn, locImage;

    public RelativeLayout locateLayout;
    public Animation topToBottom, downToTop;
    /**
     * Shared result list: cleared in validatePincode, at the start of fetchDealers and again when
     * a response arrives, then filled by the parser and handed to DealerAdapter.
     */
    public final ArrayList<SearchResult> locations = new ArrayList<>();
    public BrandListAdapter2 brandListAdapter;
    public RecyclerView dealerlocationRv, brandRecView;
    public TextView _sale, _service;
    /**
     * The field is sent to the URL builder; the local of the same name in onCreate does not set
     * it.
     */
    public String brandName;
    public String locationId;

    /**
     * Sets the string fields to "" so the URL builder gets empty values rather than null;
     * brandName and buildingName are not set here and stay null.
     */
    public LocateDealerActivityAdd() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.currentPincode = "";
        this.listCues = new ArrayList<>();
        this.type = "Sales";
        this.orderNo = "";
        this.addressId = "";
        this.pincode = "";
        this.destinationUrl = "";
        this.productRegistration = "";
        this.permissionGranted = 0;
    }

    /**
     * Pincode of the current search. It can come from the text field, the geocoder or an activity
     * result, but validatePincode always overwrites it from the text field.
     */
    public String currentPincode;
    /**
     * 1 when location permission is known to be granted, 0 otherwise; onStop and onActivityResult
     * also set it to 1.
     */
    public int permissionGranted;
    public EditText dealerEt;
    /**
     * All of these except buildingName start as "" from the constructor; orderNo and
     * productRegistration are replaced from the launching intent in onCreate.
     */
    public String orderNo, addressId, pincode, destinationUrl, productRegistration, buildingName;
    public TextView header_tv;

    public LinearLayout ll_header_tv;

    /**
     * Order matters: the layout first, then the session (needed by the error logger, userId, token
     * and colours), then views, colours, listeners, the permission request, and last the intent
     * handling and dealer fetches.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_locate_dealer);
        applyStatusBarColor();
        this.session = new AppPreferences(this.getApplicationContext());
        ErrorLogger errorHandler = new ErrorLogger(getApplicationContext(), session);
        this.errorHandler = errorHandler;
        this.userId = session.getId();

        logDebug("userids", this.userId);

        // Built once here; a token saved later in the session will not reach requests from this
        // instance.
        this.accessToken = "Bearer " + this.session.getAccessToken();
        dealerlocationRv = this.findViewById(R.id.rv_LocateDealer);
        _sale = this.findViewById(R.id.idcardSale);
        _service = this.findViewById(R.id.idCardServive);
        searchLoc = this.findViewById(R.id.searchLocationCard);
        pincodeEt = this.findViewById(R.id.pincodeLocation);
        // The saved pincode is shown in the field with the cursor at its end, so a fetch reads it
        // through validatePincode.
        String savedPincode = this.session.getPincode();
        this.pincodeSession = savedPincode;
        pincodeEt.setText(savedPincode);
        pincodeEt.setSelection(pincodeEt.length());
        cancelPinBtn = this.findViewById(R.id.CancelPin);
        cancelBrandBtn = this.findViewById(R.id.cancelBrand);
        listLayout = this.findViewById(R.id.linearLayLoc);
        ImageView pendulamImage = this.findViewById(R.id.imgpendulamLocDealer);
        noDataLayout = this.findViewById(R.id.noDataLocateDealer);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.pendulam);
        brandRecView = this.findViewById(R.id.rvSelectBrandLocDealer);

        select_brand_rr = this.findViewById(R.id.swipLocDealer);
        brands_fm = this.findViewById(R.id.selectBrandLocDealerFm);
        brandNameTv = this.findViewById(R.id.brandNameLoccDealerTv);
        LinearLayout brands_bottomsheetLL = this.findViewById(R.id.selectBranddLocDealerCard);

        NestedScrollView scrollable = this.findViewById(R.id.scrollableLocDealer);
        dealerEt = this.findViewById(R.id.dealerLocateDealerEt);

        searchDoneBtn = this.findViewById(R.id.searchDealerDoneBtn);
        locateLayout = this.findViewById(R.id.locateRR);
        backLayout = this.findViewById(R.id.headerbackWhiteImg);
        locImage = this.findViewById(R.id.img_loc);
        backLayout.setVisibility(View.VISIBLE);
        header_tv =  this.findViewById(R.id.header_tv);
        ll_header_tv = this.findViewById(R.id.LL_header_tv);
        ll_header_tv.setVisibility(View.VISIBLE);
        header_tv.setText("Locate Dealer");

        header_tv.setVisibility(View.VISIBLE);

        locImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        header_tv.setTextColor(getResources().getColor(R.color.colorPrimary));

        // The session header colours must be strings that Color.parseColor accepts, such as
        // "#RRGGBB". These calls are outside the try below, so a bad value throws out of onCreate.
        BaseActivity.setOrangeButtonColor(this, searchDoneBtn, session.getHeaderBg());
        searchLoc.setCardBackgroundColor(Color. parseColor(session.getHeaderBg()));
        AppUtils.applyBackgroundColor(session, locateLayout);
        BackgroundTinter.applyBackground(session, ll_header_tv);
        AppUtils.applyTextColor(session, header_tv);

        locImage.setColorFilter(Color. parseColor(session.getHeaderTv()));


        EditText cuesSearchEtLoc = this.findViewById(R.id.modelNo_search_new1);
        // Each listener is built with this activity, so its handlers can reach the public fields
        // and methods here.
        cuesSearchEtLoc.addTextChangedListener(new LocateDealerSearchTextWatcher(this));

        backLayout.setOnClickListener(new LocateDealerCloseClickListener2(this));

        dealerEt.setOnClickListener(new LocateDealerAddClickListener(this));
        pincodeEt.addTextChangedListener(new PincodeTextWatcher(this));


        select_brand_rr.setOnTouchListener(new LocateDealerTouchListener(this));
        brandNameTv.setOnClickListener(new LocateDealerSearchClickListener(this));
        searchLoc.setOnClickListener(new LocateDealerMapClickListener(this));
        cancelPinBtn.setOnClickListener(new LocateDealerClearClickListener(this));
        cancelBrandBtn.setOnClickListener(new LocateDealerAddClearClickListener(this));
        _service.setOnClickListener(new LocateDealerServiceClickListener(this));
        _sale.setOnClickListener(new LocateDealerSalesClickListener(this));
        searchDoneBtn.setOnClickListener(new LocateDealerSearchClickListener3(this));
        // Marks Sales as the selected tab and Service as not selected, in step with the default
        // type.
        this.applyTheme();
        // Hides any soft keyboard that the pincode field would otherwise open.
        InputMethodManager imm = (InputMethodManager) getSystemService(LocateDealerActivityAdd.this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pincodeEt.getWindowToken(), 0);
        // These slide animations are used by slideOutBrandPanel, so that method relies on onCreate
        // having run first.
        topToBottom = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        downToTop = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // If permission is missing, the result comes back later in onRequestPermissionsResult;
        // this call does not block.
        this.checkLocationPermission();

        try {

            Intent intent = getIntent();
            // getStringExtra returns null when an extra is absent, so productRegistration and
            // orderNo can be null from here on.
            productRegistration = intent.getStringExtra("ProductRegistration");
            orderNo = intent.getStringExtra("order_no");

            try {

                // At this point currentPincode and destinationUrl are still "", so the first
                // request goes out without them; every fetch clears `locations`, so the last
                // response to arrive is the one shown.
                fetchDealers();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorHandler.logError(e, this.userId, "LocateDealerActivity.java", "conditionCheckMethod");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

            logDebug("url___L", this.destinationUrl);

            if (!"ProductRegistration".equals(this.productRegistration)) {
                ArrayList<Parcelable> listAppointment
                        = this.getIntent().getParcelableArrayListExtra("listAppointment");
                ArrayList<Parcelable> helpArray
                        = this.getIntent().getParcelableArrayListExtra("helpArray");
                ArrayList<Parcelable> priceArray
                        = this.getIntent().getParcelableArrayListExtra("priceArray");
                String Categories_name
                        = this.getIntent().getStringExtra("Categories_name");
                String productName
                        = this.getIntent().getStringExtra("productName");
                String prodcutImageStr
                        = this.getIntent().getStringExtra("prodcutImageStr");
                String productCover
                        = this.getIntent().getStringExtra("productCover");
                String brandName = this.getIntent().getStringExtra("brandName");
                String productType = this.getIntent().getStringExtra("cover");
                String issueName = this.getIntent().getStringExtra("YourIssueName");
                String categories = this.getIntent().getStringExtra("Selectcategory");
                listAppointment = this.getIntent().getParcelableArrayListExtra("listAppointment");
                helpArray = this.getIntent().getParcelableArrayListExtra("helpArray");
                priceArray = this.getIntent().getParcelableArrayListExtra("priceArray");
                String addressIdExtra = this.getIntent().getStringExtra("address_id");
                String serviceId = this.getIntent().getStringExtra("YourIssuetId");
            }

            // An absent, empty or literal "null" destinationUrl extra leaves the field at "";
            // otherwise the extra is stored first, so the next fetch sends it to the URL builder.
            if (getIntent().getStringExtra("destinationUrl") == null || getIntent().getStringExtra("destinationUrl").equals("") || getIntent().getStringExtra("destinationUrl").equalsIgnoreCase("null")) {
                try {
                    fetchDealers();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorHandler.logError(e, this.userId, "LocateDealerActivity.java", "conditionCheckMethod");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                this.destinationUrl = getIntent().getStringExtra("destinationUrl");

                try {
                    fetchDealers();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorHandler.logError(e, this.userId, "LocateDealerActivity.java", "conditionCheckMethod");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
                logDebug("destinationUrl_con",this.destinationUrl);
            }

            if (getIntent().getStringExtra("order_no") != null || getIntent().getStringExtra("order_no") != "") {
                this.orderNo = getIntent().getStringExtra("order_no");
            }
        } catch (Exception e) {
            try {
                errorHandler.logError(e, this.userId, "LocateDealerActivity.java", "onCreate");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sets permissionGranted to 1 right away when fine location is already granted; otherwise it
     * requests it with code 121, the code onRequestPermissionsResult checks for.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (showRationale) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
            }

        } else this.permissionGranted = 1;
    }

    /**
     * Sale gets the session header colour and white text; Service gets the request_complete
     * background with black text.
     */
    public final void applyTheme() {
        setRequestOpenColor(this, _sale, session.getHeaderBg());
        _sale.setTextColor(getResources().getColor(R.color.colorWhite));
        _service.setBackgroundResource(R.drawable.request_complete);
        _service.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Three cases by length: "" shows "Please enter pincode"; "56001" (5 characters) shows
     * "Invalid pincode"; "560001" (6 or more) locks the field, hides the list and fetches. The
     * no-data view is hidden first in every case.
     */
    public final void validatePincode() {
        // hide  no data found view
        noDataLayout.setVisibility(View.GONE);

        // Callers that set currentPincode themselves must also put it into pincodeEt, since this
        // line replaces it with the text.
        this.currentPincode = pincodeEt.getText().toString();
        String msg;
        if (this.currentPincode.length() == 0) {
            msg = "Please enter pincode";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else if (this.currentPincode.length() >= 6) {
            this.locations.clear();
            // The pincode field is fully disabled while the search runs; this method does not
            // enable it again.
            pincodeEt.setClickable(false);
            pincodeEt.setFocusable(false);
            pincodeEt.setEnabled(false);
            pincodeEt.setCursorVisible(false);
            pincodeEt.setFocusableInTouchMode(false);

            dealerlocationRv.setVisibility(View.GONE);

            try {
                fetchDealers();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorHandler.logError(e, this.userId, "LocateDealerActivity.java", "conditionCheckMethod");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            msg = "Invalid pincode";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT ).show();
        }
    }
    /**
     * Returns as soon as the request is queued; the list and views change later in onResponse,
     * which Volley delivers on the main thread. The progress dialog shown here is closed on both
     * success and error.
     */
    public final void fetchDealers() throws UnsupportedEncodingException {
        showProgressDialog(LocateDealerActivityAdd.this);
        locations.clear();

        logDebug("typecc", type);

        // Reloaded from the session each call, so a pincode saved elsewhere is sent with the next
        // request along with currentPincode.
        this.pincodeSession = session.getPincode();
        session.getAddressId();

        // Every search value goes into the GET URL built by GraphqlQueryBuilder; the declared
        // UnsupportedEncodingException is the only checked failure the callers handle.
        StringRequest putReq = new StringRequest(com.android.volley.Request.Method.GET,
                GraphqlQueryBuilder.buildDealerLocateUrl(userId, currentPincode, type, brandName, addressId, destinationUrl, buildingName, pincodeSession),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismiss();
                        logDebug("dealerLocateApi", response);
                        SearchResult dealerResult;
                        locations.clear();
                        // The list is made visible before parsing, so a parse failure below leaves
                        // it visible and empty.
                        dealerlocationRv.setVisibility(View.VISIBLE);
                        dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // A GraphQL "errors" array wins over any data: a toast is shown and
                            // the now empty list stays as it is.
                            if (object.optJSONArray("errors") != null) {
                                showToast(getApplicationContext(), "Internal server error");
                            } else {
                                JSONObject dataObj = object.getJSONObject("data");
                                JSONObject dealerLocateObj = dataObj.getJSONObject("dealer_locate");
                                JSONObject responseInfoObj = dealerLocateObj.getJSONObject("responseInfo");
                                responseStatus = responseInfoObj.optString("status");
                                String message = responseInfoObj.optString("message");
                                // Status is compared as the string "200"; any other status,
                                // including a missing one (""), shows the no-data layout.
                                if (responseStatus.equals("200")) {
                                    //dealers title count meta data
                                    dealerResult = new SearchResult();
                                    // If paginatorInfo is missing, optJSONObject gives null and
                                    // the next line throws, which the outer catch logs.
                                    JSONObject paginatorInfoObj = dealerLocateObj.optJSONObject("paginatorInfo");
                                    dealerResult.tag = paginatorInfoObj.optString("total");
                                    totalCount = paginatorInfoObj.optString("total");
                                    logDebug("atotald", totalCount);

                                    //dealers list data
                                    JSONArray listObject = dealerLocateObj.getJSONArray("data");
                                    // Each element of an entry's dealer_locations becomes one
                                    // SearchResult. A location that fails partway keeps the
                                    // fields read before the failure.
                                    for (int i = 0; i < listObject.length(); i++) {
                                        // Flattens the response: every dealer_locations element of
                                        // every entry becomes one row, so 2 entries with 3 and 1
                                        // locations give 4 rows.
                                        JSONObject listArray = listObject.getJSONObject(i);
                                        JSONArray dealerLocations = listArray.getJSONArray("dealer_locations");
                                        for (int j = 0; j < dealerLocations.length(); j++) {
                                            dealerResult = new SearchResult();
                                            try {
                                                JSONObject arrayObject = dealerLocations.getJSONObject(j);
                                                // Fields are stored under SearchResult names that
                                                // differ from the JSON: code=id, title=name,
                                                // reviewCount=url_param, type=dealer name,
                                                // address=address id, city=address_1,
                                                // state=address_2, zipCode=area name,
                                                // country=pincode, tag=city name, email=state name,
                                                // image=country name. DealerAdapter has to read them
                                                // under these names.
                                                dealerResult.code = arrayObject.optString("id");
                                                dealerResult.title = arrayObject.optString("name");
                                                dealerResult.reviewCount = arrayObject.optString("url_param");

                                                JSONObject dealerJson = arrayObject.getJSONObject("dealer");
                                                dealerResult.type = dealerJson.optString("name");

                                                JSONObject addressJson = arrayObject.getJSONObject("address");
                                                dealerResult.address = addressJson.optString("id");
                                                dealerResult.city = addressJson.optString("address_1");
                                                dealerResult.state = addressJson.optString("address_2");
                                                JSONObject areaJson = addressJson.getJSONObject("area");
                                                dealerResult.zipCode = areaJson.optString("name");
                                                JSONObject pincodeJson = addressJson.getJSONObject("pincode");
                                                dealerResult.country = pincodeJson.optString("pincode");
                                                JSONObject cityJson = pincodeJson.getJSONObject("city");
                                                dealerResult.tag = cityJson.optString("name");
                                                JSONObject stateJson = cityJson.getJSONObject("state");
                                                dealerResult.email = stateJson.optString("name");
                                                JSONObject countryJson = stateJson.getJSONObject("country");
                                                dealerResult.image = countryJson.optString("name");

                                            } catch (Exception e) {
                                                try {
                                                    errorHandler.logError(e, userId, "LocateDealerActivity.java", "dealerLocateApi");
                                                } catch (UnsupportedEncodingException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            locations.add(dealerResult);
                                        }

                                        // Checked after each entry: when the paginator total is
                                        // "0", the rows just added are cleared and the no-data
                                        // view is shown, so a total of "0" with 3 returned
                                        // locations still shows nothing.
                                        if (totalCount.equals("0")) {
                                            dealerlocationRv.setVisibility(View.GONE);
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            locations.clear();
                                        } else {
                                            // hide no data found view
                                            noDataLayout.setVisibility(View.GONE);
                                        }
                                    }

                                    // An empty data array skips the loop, so the no-data view is
                                    // shown here instead.
                                    if (listObject.length() == 0) {
                                        dealerlocationRv.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                    }

                                    // recycler view adapter
                                    dealerAdapter = new DealerAdapter(locations, LocateDealerActivityAdd.this, new LocationSelectHandler(LocateDealerActivityAdd.this));

                                    dealerlocationRv.setAdapter(dealerAdapter);
                                    dealerAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-"200" status only toggles the views; `locations` was
                                    // already cleared when the response arrived.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    dealerlocationRv.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            try {
                                errorHandler.logError(e, userId, "LocateDealerActivity.java", "dealerLocateApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismiss();
                    }
                }) {
            /** Passing some request headers */
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "" + accessToken + "");
                return headers;
            }
        };
        // A new request queue is built for every fetch.
        RequestQueue queue = RequestQueueFactory.newRequestQueue(getApplicationContext());
        queue.add(putReq);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
    }

    /**
     * Static so listener classes can call it with the activity. It starts the slide-down animation
     * on the brand panel, then after 320 ms a Timer thread runs PostRunnableTimerTask with a
     * Handler and a DealerViewRunnable. new Handler() binds to the calling thread's Looper, so
     * this must be called from the main thread, and the delay is sized to the animation.
     */
    public static void slideOutBrandPanel(LocateDealerActivityAdd add) {
        add.brands_fm.startAnimation(add.topToBottom);
        final Handler handler = new Handler();
        final DealerViewRunnable task = new DealerViewRunnable(add);
        new Timer().schedule(new PostRunnableTimerTask(handler, task), 320);
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            addresses.get(0).getPostalCode();
            this.currentPincode = addresses.get(0).getPostalCode();
            logDebug("current_location5rfd", this.currentPincode);
            if (this.pincode != this.currentPincode) {
                this.pincode = addresses.get(0).getPostalCode();
            }
            logDebug("pincodeStrs", this.currentPincode);

            // validatePincode reads pincodeEt, not the geocoded value set above, so the search
            // uses whatever the text field holds.
            this.validatePincode();
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            GoogleMap localGoogleMap = this.map;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point);
            // The marker title is the fixed text "India", whatever the location is.
            markerOptions.title("India");
            localGoogleMap.addMarker(markerOptions);
            this.map.moveCamera(CameraUpdateFactory.newLatLng(point));

        } catch (Exception e) {
            try {
                errorHandler.logError(e, userId, "LocateDealerActivity.java", "onLocationChanged");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view; any view in this window
     * will do.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                this.permissionGranted = 1;
                this.currentPincode = data.getStringExtra("pincode");
                this.pincodeEt.setText(currentPincode);
                logDebug("pincodeStrs", this.currentPincode);
                this.validatePincode();
            }
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        Toast.makeText(this, "Please Enable GPS and Internet", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }

    @Override
    public final void onStop() {
        super.onStop();
        this.permissionGranted = 1;
    }

    @Override
    public final void onBackPressed() {
        finish();
        ActivityNavigator.applyBackTransition(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 121 is the code that checkLocationPermission uses, and both grant values are logged
        // before the flag is set.
        if (requestCode == 121) {
            BaseActivity.logDebug("grantlenth ", grantResults.length + "");
            BaseActivity.logDebug("grant-1 ", (grantResults.length > 0 ? grantResults[0] : "") + "");
            // 0 is PackageManager.PERMISSION_GRANTED; any other or empty result sets the flag back to 0.
            if (grantResults.length > 0 && grantResults[0] == 0) this.permissionGranted = 1;
            else this.permissionGranted = 0;
        }
    }
}
