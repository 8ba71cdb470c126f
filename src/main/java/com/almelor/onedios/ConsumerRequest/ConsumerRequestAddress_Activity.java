/*
 * Lets a consumer attach an address to a service request, either by picking one of their saved
 * addresses or by entering a new one. onCreate binds the views and listeners and builds the bearer
 * token; then, once the network is reachable, populateFromIntent reads the request details from
 * the launching Intent, fills the product header and calls loadMyAddresses, whose response fills
 * addressList and switches to the saved-address panel. The save-and-continue tap sends a
 * create-request call built from the Intent extras and selectedAddressId, while the add-address
 * form is validated and posted as a new address. The area card opens a popup that loadAreas fills.
 * Each request reuses the single progressDialog field, and the helper listeners are handed this
 * activity so they can read and change its fields.
 */
package com.almelor.onedios.ConsumerRequest;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.custom_ui.SegmentedButton;
import com.almelor.onedios.custom_ui.SegmentedButtonGroup;

import com.android.volley.Request;
import com.android.volley.Response;

import app.adapters2.ProductAddressAdapter;
import app.adapters2.SelectAreaAdapter;

import app.base.BaseActivity;

import app.consumer.request.AddressSelectListener;
import app.consumer.request.AddressSubmitRequest;
import app.consumer.request.AddressUpdateRequest;
import app.consumer.request.AddressTypeChangeListener;
import app.consumer.request.ConsumerRequestAddressErrorListener;
import app.consumer.request.ConsumerRequestAddressResponseListener;
import app.consumer.request.CreateAddressErrorListener;
import app.consumer.request.CreateAddressResponseListener;
import app.consumer.request.DismissDialogClickListener;
import app.consumer.request.PinCodeTextWatcher;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.model2.AreaItem;
import app.model2.SearchResult;

import com.almelor.onedios.activity.NoOpCallbacks;

import app.util.HeaderUtils;

import com.bumptech.glide.Glide;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.text.InputTextHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p2.ProblemItem;

import navigation.ActivityNavigator;
import com.android.volley.VolleyError;

public class ConsumerRequestAddress_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the "Bearer ..." value that both GET requests in this class place in their headers; it
     * is built once in onCreate, so it stays the same for the life of the screen.
     */
    public String authToken;
    public SegmentedButtonGroup segmentedButtonGroup;
    public TextView categoryNameTextView, areaTextView, productNameTextView, productModelTextView, addAddressButton;
    public TextView existingAddressButton, skipButton;
    public RecyclerView addressRecyclerView;
    /**
     * One list instance is shared with the address adapter and with AddressSelectListener, so
     * clearing and refilling it in place keeps all three looking at the same records.
     */
    public final ArrayList<SearchResult> addressList = new ArrayList<>();
    public EditText addressTypeEditText, cityEditText, stateEditText, fullNameEditText, pincodeEditText, landmarkEditText, buildingEditText;
    public CardView saveCardView, areaCardView;
    public LinearLayout saveAndContinueLayout, backLayout, chooseAddressLayout, addAddressLayout, cancelAreaLayout, selectModelLayout;
    /**
     * selectedAddressId must hold a real id before save-and-continue; both Java null and the
     * literal text "null" are rejected there.
     */
    public String selectedAddressId, userId, problemId, pendingAddressId, productName, isAddressRequired, orderNumber, requestType, addressLine2;
    public String buildingName, areaId, areaCode, landmark, addressType, contactName, pincode, remarkText, appointmentDate, houseNumber;
    public ErrorLogger errorReporter;
    public AppPreferences appPreferences;
    public EditText addressLine2EditText, houseNumberEditText;
    public Dialog areaDialog;
    public ProductAddressAdapter addressListAdapter;
    /**
     * Every request creates a new dialog into this same field, so a response callback dismisses
     * whichever dialog was created most recently, not necessarily the one its own request showed.
     */
    public ProgressDialog progressDialog;
    public ShimmerLayout shimmerLayout;
    public SelectAreaAdapter areaAdapter;
    public RecyclerView areaRecyclerView;
    public static final int NO_VALUE = 0;
    /**
     * Shared the same way as addressList: the area adapter and AreaSelectListener receive this
     * exact instance.
     */
    public final ArrayList<AreaItem> areaList = new ArrayList<>();
    public String brandName, productCover, productSku;
    public ImageView productImageView;
    public String position;
    /**
     * Its retry action reruns populateFromIntent, which is also the path that reloads the saved
     * addresses after a failed request.
     */
    public NetworkDialog bottomSheetHelper;

    public ConsumerRequestAddress_Activity() {
        new ProblemItem();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay is applied before setContentView so the inflated views pick up its
        // attributes; applying it afterwards would not restyle views already created.
        getTheme().applyStyle(R.style.OverlayPrimary, true);
        setContentView(R.layout.consumer_request_address_activity);
        // The retry callback loads only when the cached connectivity check passes; otherwise it
        // shows a toast and leaves the dialog open so the user can try again.
        bottomSheetHelper = new NetworkDialog(this, null, () -> {
            if (isNetworkConnectedCached()) {
                populateFromIntent();
                bottomSheetHelper.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });
        hideKeyboardForFocus(ConsumerRequestAddress_Activity.this);
        saveAndContinueLayout = findViewById(R.id.saveAndContinue__choseAdd_conReqAdd);
        skipButton = findViewById(R.id.skipModel);
        backLayout = findViewById(R.id.back_ModelNo);
        selectModelLayout = findViewById(R.id.selectmodelLL);
        TextView modelHeaderTextView = findViewById(R.id.modelheadertv);
        areaTextView = findViewById(R.id.areaChooseAdd_conReqAdd);

        shimmerLayout = findViewById(R.id.shimmerCustReqAdd);
        // The shimmer placeholder stays visible until the saved-address response arrives. Both a
        // successful and an error response hide it.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        shimmerLayout.setShimmerColor(Color.parseColor("#ffffff"));

        fullNameEditText = findViewById(R.id.fullNameChooseAdd_conReqAdd);
        saveCardView = findViewById(R.id.save_ChooseAdd_conReqAdd);
        addressTypeEditText = findViewById(R.id.addresseTypeChooseAdd_conReqAdd);
        cityEditText = findViewById(R.id.cityChooseAdd_conReqAdd);
        stateEditText = findViewById(R.id.stataChooseAdd_conReqAdd);
        areaCardView = findViewById(R.id.areaColonyCooseAdd_conReqAdd);
        pincodeEditText = findViewById(R.id.pincodeChooseAdd_conReqAdd);
        landmarkEditText = findViewById(R.id.landmark_ChooseAdd_conReqAdd);
        buildingEditText = findViewById(R.id.buildingChooseAdd_conReqAdd);
        houseNumberEditText = findViewById(R.id.house_ChooseAdd_conReqAdd);
        addressLine2EditText = findViewById(R.id.address_line2ChooseAdd_conReqAdd);
        productImageView = findViewById(R.id.selectedprdImg_conReqAdd);
        productNameTextView = findViewById(R.id.selectedprdName_conReqAdd);
        categoryNameTextView = findViewById(R.id.selected_Cat_name_conReqAdd);
        productModelTextView = findViewById(R.id.SelectedPrdOrModel_conReqAdd);
        chooseAddressLayout = findViewById(R.id.chosseAddVisivility_conReqAdd);
        // Both panels start hidden; the address response, or its error handler, decides which one
        // to reveal through showExistingAddressLayout.
        chooseAddressLayout.setVisibility(View.GONE);
        addAddressLayout = findViewById(R.id.addAddressVisivility_conReqAdd);
        addAddressLayout.setVisibility(View.GONE);
        addAddressButton = findViewById(R.id.add_address_chooseAdd_conReqAdd);
        existingAddressButton = findViewById(R.id.existing_chooseAddw_conReqAdd);
        addressRecyclerView = findViewById(R.id.rv_chooseAddress_conReqAdd);
        modelHeaderTextView.setText("Choose Address");
        selectModelLayout.setVisibility(View.VISIBLE);
        segmentedButtonGroup = findViewById(R.id.segmentedButtonGroup);
        SegmentedButton m1Button = findViewById(R.id.m1);
        SegmentedButton m2Button = findViewById(R.id.m2);
        skipButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        saveAndContinueLayout.setOnClickListener(this);
        existingAddressButton.setOnClickListener(this);
        addAddressButton.setOnClickListener(this);
        saveCardView.setOnClickListener(this);
        areaCardView.setOnClickListener(this);
        // The segment listener and pincode watcher get the activity itself so they can update its
        // fields and views as the user types or switches type.
        segmentedButtonGroup.setOnClickedButtonListener(new AddressTypeChangeListener(this));
        pincodeEditText.addTextChangedListener(new PinCodeTextWatcher(this));
        // Preferences must exist before userId and authToken are read from them a few lines below.
        appPreferences = new AppPreferences(this.getApplicationContext());
        errorReporter = new ErrorLogger(this.getApplicationContext(), appPreferences);
        userId = appPreferences.getId();
        logDebug("userIdidd", userId);
        // Builds the "Bearer ..." authorization value from the stored preferences
        authToken = AuthHeaders.withAccessToken(appPreferences, new StringBuilder("Bearer "));
        Intent intent = this.getIntent();
        // Offline at start, nothing is loaded; the internet dialog is shown instead and its retry
        // callback performs the first load.
        if (isNetworkConnectedCached()) {
            populateFromIntent();
        } else {
            bottomSheetHelper.showInternetDialog();
            showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
        }
    }

    /**
     * Fetches the areas for the URL with a GET that carries the Authorization header, turns each
     * data.area record into an AreaItem and installs a fresh SelectAreaAdapter. onClick assigns
     * areaRecyclerView only after calling this method, so the callback relies on the response
     * arriving after that assignment.
     */
    public final void loadAreas(String url) {
        progressDialog = new ProgressDialog(ConsumerRequestAddress_Activity.this);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        CacheStringRequest areaStringRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String arearesponce = (String) response;
                logDebug("responceArea", arearesponce);
                // Cleared before parsing so repeated area loads do not pile up duplicates; if
                // parsing then fails the list stays empty.
                areaList.clear();
                try {
                    // Dismissed before parsing so a malformed response still closes the progress
                    // dialog.
                    progressDialog.dismiss();
                    JSONObject res = new JSONObject(arearesponce);
                    JSONObject data = res.getJSONObject("data");
                    JSONArray jsonRecordsObject = data.getJSONArray("area");
                    for (int i = 0; i < jsonRecordsObject.length(); i++) {
                        AreaItem resultObject = new AreaItem();
                        JSONObject recordObject = jsonRecordsObject.getJSONObject(i);
                        // optString returns an empty string for a missing key instead of throwing,
                        // so an incomplete area record is still added.
                        resultObject.id = recordObject.optString("id");
                        // areaId is left as it is here; only choosing an area in the list sets it.
                        logDebug("areaidss", resultObject.id);
                        resultObject.name = recordObject.optString("name");
                        areaList.add(resultObject);
                    }
                    getApplicationContext();
                    // A new adapter is made on each response rather than notifying the old one,
                    // and the listener receives the same areaList the adapter shows.
                    areaAdapter = new SelectAreaAdapter(areaList, new AreaSelectListener(ConsumerRequestAddress_Activity.this, areaList));
                    areaRecyclerView.setAdapter(areaAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "ConsumerRequestAddress_Activity.java", "areaApiHit");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.appendAndPut(new StringBuilder(""), authToken, "", params, "Authorization");
                return params;
            }
        };
        // A new request queue is created for every call rather than reusing one.
        RequestQueueFactory.newRequestQueue(this).add(areaStringRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveAndContinue__choseAdd_conReqAdd:
                // Both checks matter because the id can arrive as the string "null" as well as a
                // real null.
                if (selectedAddressId != null && !"null".equals(selectedAddressId)) {
                    // The create-request URL combines the Intent extras read in populateFromIntent
                    // with the chosen address id, so populateFromIntent must have run first.
                    String c_request_url = GraphqlQueryBuilder.buildCreateRequestUrl(orderNumber, selectedAddressId, requestType, remarkText, appointmentDate);
                    progressDialog = new ProgressDialog(ConsumerRequestAddress_Activity.this);
                    progressDialog.setMessage("loading...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    // The response and error listeners are given the activity so they can close
                    // progressDialog and act on the result.
                    AddressSubmitRequest cityListRequest = new AddressSubmitRequest(ConsumerRequestAddress_Activity.this, c_request_url, new ConsumerRequestAddressResponseListener(ConsumerRequestAddress_Activity.this), new ConsumerRequestAddressErrorListener(ConsumerRequestAddress_Activity.this));
                    RequestQueueFactory.newRequestQueue(this).add(cityListRequest);
                } else {
                    showToast(getApplicationContext(), getString(R.string.Please_select_your_address));
                }
                break;
            case R.id.back_ModelNo:
                ActivityNavigator.goBack(ConsumerRequestAddress_Activity.this);
                break;
            case R.id.add_address_chooseAdd_conReqAdd:
                showAddAddressLayout();
                break;
            case R.id.existing_chooseAddw_conReqAdd:
                showExistingAddressLayout();
                break;
            case R.id.save_ChooseAdd_conReqAdd:
                // Reads the form, runs the checks in order and reports only the first failure
                // through a snackbar; a passing form is posted as a new address.
                hideKeyboardForFocus(ConsumerRequestAddress_Activity.this);
                int msgToShow;
                contactName = fullNameEditText.getText().toString();
                buildingName = buildingEditText.getText().toString();
                pincode = pincodeEditText.getText().toString();
                addressLine2 = addressLine2EditText.getText().toString();
                addressType = addressTypeEditText.getText().toString();
                landmark = InputTextHelper.trimmedInput(landmarkEditText);
                houseNumber = InputTextHelper.trimmedInput(houseNumberEditText);
                // The checks run in order and the first failing one chooses the message; for
                // example, with name and building filled and pincode "5600", length 4 is below 6,
                // so the pincode-length message is shown.
                if (contactName.length() == 0)
                    msgToShow = R.string.Please_enter_contact_name;
                else if (contactName.startsWith(" "))
                    msgToShow = R.string.Name_can_not_include_special_characters_and_digits;
                else if (buildingEditText.getText().length() == 0)
                    msgToShow = R.string.Please_enter_address;
                else if (pincode.length() == 0)
                    msgToShow = R.string.Please_enter_pincode;
                else if (pincode.length() < 6)
                    msgToShow = R.string.Pincode_must_be_six_digits;
                else if (addressTypeEditText.getText().length() == 0)
                    msgToShow = R.string.Please_enter_address_type;
                else if (addressType.startsWith("  "))
                    msgToShow = R.string.Invalid_address_type;
                else if (cityEditText.getText().length() == 0 || stateEditText.getText().length() == 0)
                    msgToShow = R.string.Enter_valid_pincode;
                else {
                    try {
                        if (isNetworkConnectedCached()) {
                            // areaCode and areaId come from fields that are not touched in this
                            // branch, so they carry whatever earlier pincode and area choices left
                            // in them.
                            String a_url = GraphqlQueryBuilder.buildCreateAddressUrl(contactName, buildingName, areaCode, areaId, addressLine2, addressType, userId, houseNumber, landmark);
                            progressDialog = new ProgressDialog(ConsumerRequestAddress_Activity.this);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();
                            AddressUpdateRequest addressUpdateRequest = new AddressUpdateRequest(ConsumerRequestAddress_Activity.this, a_url, new CreateAddressResponseListener(ConsumerRequestAddress_Activity.this), new CreateAddressErrorListener(ConsumerRequestAddress_Activity.this));
                            RequestQueueFactory.newRequestQueue(this).add(addressUpdateRequest);
                        } else {
                            showToast(getApplicationContext(), getString(R.string.Internetcheck));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ConsumerRequestAddress_Activity.java", "saveAndContinue");
                        } catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                    }
                    // Returns so the snackbar below runs only when a validation check failed.
                    return;
                }
                showSnackbar(v, getString(msgToShow));
                return;

            case R.id.areaColonyCooseAdd_conReqAdd:
                // An area list is fetched only once some pincode text exists, since buildAreaUrl
                // is given areaCode.
                if (pincodeEditText.getText().length() > 0) {
                    try {
                        if (isNetworkConnectedCached()) {
                            String a_url = GraphqlQueryBuilder.buildAreaUrl(areaCode);
                            // loadAreas is started before the popup is built; its response later
                            // fills areaRecyclerView, which is assigned a few lines below.
                            loadAreas(a_url);
                        } else {
                            showToast(getApplicationContext(), getString(R.string.Internetcheck));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ConsumerRequestAddress_Activity.java", "selectArea");
                        } catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                    }
                    // The popup is built and shown even when offline or when the URL step threw,
                    // in which case it opens with no list.
                    areaDialog = new Dialog(this);
                    areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    areaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    areaDialog.setContentView(R.layout.select_area_popup);
                    areaDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    areaDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
                    areaRecyclerView = areaDialog.findViewById(R.id.selectAreaRecyclerview);
                    cancelAreaLayout = areaDialog.findViewById(R.id.cancelSelAdd);
                    LinearLayout notFoundLinearLayout = areaDialog.findViewById(R.id.nodatafound);
                    // The cancel row closes the popup through a listener that holds the activity.
                    cancelAreaLayout.setOnClickListener(new DismissDialogClickListener(this));
                    areaDialog.setCanceledOnTouchOutside(true);
                    areaDialog.show();

                } else {
                    showToast(getApplicationContext(), "Please enter pincode");
                }
                break;
        }
    }

    /**
     * Marks the existing-address button active and shows the saved-address list; save-and-continue
     * is visible only in this mode.
     */
    public final void showExistingAddressLayout() {
        existingAddressButton.setBackgroundResource(R.drawable.rectangular_shape_black);
        existingAddressButton.setTextColor(getResources().getColor(R.color.colorWhite));
        addAddressButton.setBackgroundResource(R.drawable.border_light_gray);
        addAddressButton.setTextColor(getResources().getColor(R.color.black));
        addAddressLayout.setVisibility(View.GONE);
        chooseAddressLayout.setVisibility(View.VISIBLE);
        saveAndContinueLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showExistingAddressLayout; save-and-continue is hidden so a new address has
     * to go through the form's own save button.
     */
    public final void showAddAddressLayout() {
        addAddressButton.setBackgroundResource(R.drawable.rectangular_shape_black);
        addAddressButton.setTextColor(getResources().getColor(R.color.colorWhite));
        existingAddressButton.setBackgroundResource(R.drawable.border_light_gray);
        existingAddressButton.setTextColor(getResources().getColor(R.color.black));
        addAddressLayout.setVisibility(View.VISIBLE);
        chooseAddressLayout.setVisibility(View.GONE);
        saveAndContinueLayout.setVisibility(View.GONE);
    }

    /**
     * Fetches the user's saved addresses with an authorized GET, turns each data.address record
     * into a SearchResult, installs the address adapter and switches to the existing-address
     * panel. The error path also switches panels and offers the retry dialog.
     */
    public final void loadMyAddresses(String string) {
        progressDialog = new ProgressDialog(ConsumerRequestAddress_Activity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading..");
        CacheStringRequest addressStringRequest = new CacheStringRequest(Request.Method.GET, string, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String addresresponce = (String) response;
                logDebug("responceMyAddress", addresresponce);
                // The shimmer is hidden and the list panel shown before parsing, so they change
                // even when the response turns out to be malformed.
                shimmerLayout.setVisibility(View.GONE);
                chooseAddressLayout.setVisibility(View.VISIBLE);
                addressList.clear();
                progressDialog.dismiss();
                try {
                    JSONObject res = new JSONObject(addresresponce);
                    JSONObject data = res.getJSONObject("data");
                    JSONArray jsonRecordsObject = data.getJSONArray("address");
                    // getJSONObject and getString throw on any missing key, so a record lacking
                    // area, user or the pincode-city-state-country chain aborts the whole loop and
                    // the adapter is not replaced.
                    for (int i = 0; i < jsonRecordsObject.length(); i++) {
                        SearchResult resultObject = new SearchResult();
                        JSONObject recordObject = jsonRecordsObject.getJSONObject(i);
                        JSONObject areaObject = recordObject.getJSONObject("area");
                        JSONObject pincodeObject = recordObject.getJSONObject("pincode");
                        JSONObject cityObject = pincodeObject.getJSONObject("city");
                        JSONObject stateObject = cityObject.getJSONObject("state");
                        JSONObject countryObject = stateObject.getJSONObject("country");
                        JSONObject userobj = recordObject.getJSONObject("user");

                        // Values are copied into SearchResult fields whose names do not match the
                        // JSON keys: the address id goes into code, contact_name into address, the
                        // area id into image, the pincode text into thumbnail and the country name
                        // into color; the adapter and select listener read them from these slots.
                        resultObject.code = recordObject.getString("id");
                        resultObject.title = recordObject.getString("pincode_id");
                        resultObject.type = recordObject.getString("address_1");
                        resultObject.address = recordObject.getString("contact_name");
                        resultObject.city = recordObject.getString("address_2");
                        resultObject.state = recordObject.getString("alias");
                        resultObject.zipCode = recordObject.getString("gstno");
                        resultObject.distance = recordObject.getString("full_address");
                        resultObject.weight = recordObject.getString("house_no");
                        resultObject.size = recordObject.getString("landmark");
                        resultObject.country = userobj.getString("username");
                        resultObject.tag = userobj.getString("name");
                        resultObject.email = areaObject.getString("name");
                        resultObject.image = areaObject.getString("id");
                        resultObject.thumbnail = pincodeObject.getString("pincode");
                        resultObject.logo = cityObject.getString("name");
                        resultObject.badge = cityObject.getString("id");
                        resultObject.tagText = stateObject.getString("name");
                        resultObject.color = countryObject.getString("name");
                        addressList.add(resultObject);
                    }
                    // The adapter is created in the "consumerAddress" mode, and
                    // AddressSelectListener receives the same list so a tapped row can be looked
                    // up in it.
                    addressListAdapter = new ProductAddressAdapter(getApplicationContext(), addressList, "consumerAddress", new NoOpCallbacks(), new AddressSelectListener(ConsumerRequestAddress_Activity.this, addressList));
                    addressRecyclerView.setAdapter(addressListAdapter);
                    addressListAdapter.notifyDataSetChanged();
                    logDebug("listlistpo", String.valueOf(addressList.size()));
                    // Called after the adapter is set so the list panel appears already filled.
                    showExistingAddressLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "ConsumerRequestAddress_Activity.java", "myAddressesApi");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                shimmerLayout.stopShimmerAnimation();
                shimmerLayout.setVisibility(View.GONE);
                showExistingAddressLayout();
                // The dialog's retry action reloads the saved addresses.
                bottomSheetHelper.showInternetDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.appendAndPut(new StringBuilder(""), authToken, "", params, "Authorization");
                return params;
            }
        };
        // Unlike loadAreas, this queue is created with the application context.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(addressStringRequest);
    }


    /**
     * Copies the request details from the launching Intent into fields used later by
     * save-and-continue, fills the product header and starts the saved-address load. It runs both
     * at first start and from the network dialog's retry, so each call reloads the list.
     */
    public final void populateFromIntent() {
        Intent intent = getIntent();
        brandName = intent.getStringExtra("brandName");
        productName = intent.getStringExtra("productName");
        productCover = intent.getStringExtra("productCover");
        productSku = intent.getStringExtra("ProductSku");
        String brandId = intent.getStringExtra("brand_id");
        String productId = intent.getStringExtra("productId");
        String modelIdStr = intent.getStringExtra("modelId");
        orderNumber = intent.getStringExtra("order_no");
        requestType = intent.getStringExtra("reqType");
        problemId = intent.getStringExtra("problem_id");
        String is_description = intent.getStringExtra("is_description");
        String helpStr = intent.getStringExtra("is_help");
        String description = intent.getStringExtra("description");
        String ispayment_required = intent.getStringExtra("is_payment_required");
        isAddressRequired = intent.getStringExtra("is_address_required");
        String chargeText = intent.getStringExtra("Charge_text");
        String Cover_Name = intent.getStringExtra("Cover_Name");
        requestType = intent.getStringExtra("reqType");
        remarkText = intent.getStringExtra("remarkStr");
        appointmentDate = intent.getStringExtra("appointDateStr");
        position = intent.getStringExtra("position");
        logDebug("is_address_requiredStr", isAddressRequired);
        logDebug("positionposition", position);
        logDebug("reqType", requestType);
        logDebug("problem_id", problemId);
        logDebug("remarkStr", remarkText);
        logDebug("remarkStr", appointmentDate);
        logDebug("order_no", orderNumber);
        ProblemItem problemDetail = intent.getParcelableExtra("problemsObject");
        // The same placeholder drawable is shown while loading and when the image fails to load.
        Glide.with(getApplicationContext()).load(productCover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productImageView);
        // The brand name is shown in the product-name view and the product name in the category
        // view.
        productNameTextView.setText(brandName);
        categoryNameTextView.setText(productName);
        productModelTextView.setText(productSku);
        // The address query builder encodes internally, so nothing here throws.
        String c_option_url = GraphqlQueryBuilder.buildAddressByIdUrl(userId, null, "");
        // Starts the address request, whose callbacks end the shimmer that onCreate started.
        loadMyAddresses(c_option_url);
    }

    @Override
    public final void onBackPressed() {
       ActivityNavigator.goBack(ConsumerRequestAddress_Activity.this);
    }


}
