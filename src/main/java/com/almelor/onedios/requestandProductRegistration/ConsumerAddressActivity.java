/*
 * Lets the user pick one of their saved addresses or enter a new one, then asks the server which
 * page comes next in a request flow. onCreate reads the user id, pincode, address id and a bearer
 * token from preferences, takes the pending url and title from the intent extras, and wires the
 * views. If the network is up it then calls loadInitialData, which sends a consumer service
 * request and fetches the saved addresses. The address response fills address_list and picks
 * between the existing-address panel and the add-address form. Saving validates the form and
 * queues an add-address request. Continuing sends url_param, pincode and addressId to
 * callNextStep, which navigates by the returned dp_name. The listener objects built here are all
 * given this activity, and its state lives in public fields.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ProductAddressAdapter;
import app.adapters2.SelectAreaAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import com.almelor.onedios.activity.NoOpCallbacks;
import app.util.HeaderUtils;
import app.listeners.AddressItemClickListener2;
import app.listeners.ConsumerAddressAreaResponseListener;
import app.listeners.ConsumerAddressCancelListener;
import app.listeners.ConsumerAddressCancelListener2;
import app.listeners.ConsumerAddressDismissClickListener;
import app.listeners.ConsumerAddressRequest;
import app.listeners.ConsumerAddressRequest2;
import app.listeners.ConsumerAddressResponseListener;
import app.listeners.ConsumerAddressRetryCallback;
import app.listeners.ConsumerAddressTextWatcher;
import app.listeners.ConsumerServiceRequest;
import app.listeners.ConsumerServiceResponseListener;
import app.listeners.EmptyErrorListener;
import app.model2.AreaItem;
import app.model2.SearchResult;
import app.navigation.PageNavigator;
import app.text.InputTextHelper;
import app.theme.BackgroundTinter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;
import com.almelor.onedios.custom_ui.SegmentedButtonGroup;

import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All registered clicks come to onClick and are dispatched by view id, so each view passed to
 * setOnClickListener(this) needs a matching case there.
 */
public class ConsumerAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Points to the most recent instance and is assigned twice in onCreate. It keeps that
     * reference after the activity is gone, until another onCreate replaces it.
     */
    public static ConsumerAddressActivity instance;

    /**
     * Double-tap guard for the continue button. 0 lets a tap through, onClick raises it to 1, and
     * a task posted 1500 ms later sets it back to 0.
     */
    public int clickCount = 0;
    public RecyclerView rvChooseAddress,recyclerViewSelectArea;
    public TextView tvProductModel,tvExistingAddress,tvAddAddress,
            tvAreaChooseAdd,tvSelectedPrdNme,tvSelectedCatNme, tvChangeLabeledTxt;
    public LinearLayout headerBackImage,saveAndContinue_choseAdd, layout_sav_cont_choseAdd, llshowaddaddress,
            llSaveAndContinueVisibility,llAreaColonyCity,sad_MyPrdLay,cancelSelectArea;
    public RelativeLayout consumeradd_main_RR;
    public LinearLayout headerLayout;
    public TextView headerTextView;

    public EditText etpinCode,etLandmark,etBuilding,etAddressLine2,
    etFullName,etAdd_type_CA, etChooseAddstata,etChooseAddcity;

    /**
     * Values read from the add-address form when save is tapped. pincode and addressId start from
     * preferences in onCreate. pincode is overwritten by the form on every save tap, even when
     * validation then fails.
     */
    public String contactName,buildingName,pincode,
            addressId, addressLine2, addressType,houseNumber,landmark;
    public NetworkDialog networkDialog;
    /**
     * auth_Token is built by AuthHeaders from the preferences and a "Bearer " prefix. Both GET
     * requests in this class put it in their Authorization header.
     */
    public String userId,auth_Token;
    public AppPreferences appPreferences;
    public CardView saveAndContinue_ChooseAdd;

    /**
     * url_param must hold a value before continuing. While it is null or the literal text "null",
     * the continue button only shows a prompt.
     */
    public String url_param,title;
    public String productName;

    /**
     * Saved addresses from the last fetch. The field is final so the adapter and
     * AddressItemClickListener2 keep the same list object; each response clears it and refills it
     * in place.
     */
    public final ArrayList<SearchResult> address_list = new ArrayList<SearchResult>();
    public ErrorLogger errorLogger;
    public SegmentedButtonGroup segmentedButtonGroup;
    /**
     * Replaced in onCreate by the "url" extra and passed to both initial request URLs.
     */
    public String pendingUrl="";
    public FrameLayout FL_saveAndContinue_choseAdd;
    public ImageView imgpendulam,Img;
    public Animation pendulam;
    public EditText tvbuildingNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_address);
        instance = this;
        applyStatusBarColor();

        segmentedButtonGroup = findViewById(R.id.segmentedButtonGroup);
        appPreferences = new AppPreferences(getApplicationContext());

        errorLogger = new ErrorLogger(getApplicationContext(), appPreferences);
        userId = appPreferences.getId();
        Log.d("userIdidd",userId);
        pincode = appPreferences.getPincode();
        addressId = appPreferences.getAddressId();
        // The token is computed once here, so getHeaders in the requests below sends this value
        // for the life of the activity.
        auth_Token = AuthHeaders.withAccessToken(appPreferences, new StringBuilder("Bearer "));


        final Bundle extras = getIntent().getExtras();
        extras.getString("ProductRegistration");
        pendingUrl = extras.getString("url");
        productName = extras.getString("title");
        instance = this;
        hideKeyboardForFocus(this);

        FL_saveAndContinue_choseAdd =  findViewById(R.id.FL_saveAndContinue__choseAdd);
        sad_MyPrdLay = findViewById(R.id.sad_MyPrdLay);
        imgpendulam = findViewById(R.id.imgpendulamMyPrd);
        pendulam = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        tvChangeLabeledTxt = findViewById(R.id.labeledchange_selectadd_Tv);
        tvAreaChooseAdd = findViewById(R.id.areaChooseAdd);
        etFullName = findViewById(R.id.fullNameChooseAdd);
        saveAndContinue_ChooseAdd = findViewById(R.id.save_ChooseAdd);
        etAdd_type_CA = findViewById(R.id.addresseTypeChooseAdd);
        etChooseAddcity = findViewById(R.id.cityChooseAdd);
        etChooseAddstata = findViewById(R.id.stataChooseAdd);
        llAreaColonyCity = findViewById(R.id.areaColonyCooseAdd);
        etpinCode = findViewById(R.id.pincodeChooseAdd);
        etLandmark = findViewById(R.id.landmark_ChooseAdd);
        etBuilding = findViewById(R.id.buildingChooseAdd);
        tvbuildingNo = findViewById(R.id.house_ChooseAdd);
        etAddressLine2 = findViewById(R.id.address_line2ChooseAdd);
        Img = findViewById(R.id.selectedprdImg);
        tvSelectedPrdNme = findViewById(R.id.selectedprdName);
        tvSelectedCatNme = findViewById(R.id.selected_Cat_name);
        tvProductModel = findViewById(R.id.SelectedPrdOrModel);
        llSaveAndContinueVisibility = findViewById(R.id.chosseAddVisivility);
        llshowaddaddress=findViewById(R.id.addAddressVisivility);
        // The add-address form starts hidden; the address fetch later chooses which panel to show.
        llshowaddaddress.setVisibility(View.GONE);
        tvAddAddress=findViewById(R.id.add_address_chooseAdd);
        tvExistingAddress=findViewById(R.id.existing_chooseAddw);
        rvChooseAddress=findViewById(R.id.rv_chooseAddress);
        saveAndContinue_choseAdd =findViewById(R.id.saveAndContinue__choseAdd);
        layout_sav_cont_choseAdd =findViewById(R.id.saveAndContinue__choseAdd2);
        consumeradd_main_RR = findViewById(R.id.consumeradd_main_RR);
        headerBackImage = findViewById(R.id.headerbackWhiteImg);
        headerBackImage.setVisibility(View.VISIBLE);
        headerTextView = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        headerTextView.setText(productName);
        headerTextView.setVisibility(View.VISIBLE);
        headerTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        ((TextView) findViewById(R.id.skipModel__)).setVisibility(View.GONE);

        // Button, background, header and header text are tinted from colors stored in preferences.
        setTopRoundColor(this, saveAndContinue_choseAdd,appPreferences.getButtonColor());
        AppUtils.applyBackgroundColor(appPreferences,consumeradd_main_RR);
        BackgroundTinter.applyHeaderColor(appPreferences,headerLayout);
        AppUtils.applyTextColor(appPreferences,headerTextView);

        headerBackImage.setOnClickListener(this);
        saveAndContinue_choseAdd.setOnClickListener(this);
        layout_sav_cont_choseAdd.setOnClickListener(this);
        tvExistingAddress.setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);
        saveAndContinue_ChooseAdd.setOnClickListener(this);
        llAreaColonyCity.setOnClickListener(this);
        // The retry callback is handed this activity so it can retry after the no-internet dialog.
        networkDialog = new NetworkDialog(this, null, new ConsumerAddressRetryCallback(this));
        // ConsumerAddressTextWatcher is given this activity and receives every pincode edit.
        etpinCode.addTextChangedListener(new ConsumerAddressTextWatcher(this));

        // With no connection nothing is requested here; the user gets the dialog and a centered
        // toast instead.
        if (isNetworkConnectedCached()) {
            loadInitialData();
        } else {
            networkDialog.showInternetDialog();
            BaseActivity.showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
        }

        // Position 0 is the existing-address tab; any other position opens the add-address form,
        // the same methods the two text tabs call.
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public final void onClicked(int position) {
                if (position == 0) {
                    showExistingAddresses();
                } else {
                    showAddAddress();
                }
            }
        });
    }

    /**
     * Sends two independent requests. Each has its own try block, so a failure building the
     * consumer service URL still lets the address fetch run. Their responses can arrive in either
     * order. A failure is passed to errorLogger, and an UnsupportedEncodingException from the
     * logger itself is only printed.
     */
    public final void loadInitialData() {
        try {
            String url = GraphqlQueryBuilder.consumerServiceUrl(userId,pendingUrl);
            ConsumerServiceRequest consumerServiceRequest = new ConsumerServiceRequest(this, url,
                    new ConsumerServiceResponseListener(this),
                    new EmptyErrorListener());
            // A new request queue is created for this request, as it is for every request in this
            // class.
            RequestQueueFactory.newRequestQueue(getApplicationContext())
                    .add(consumerServiceRequest);
            consumerServiceRequest.setRetryPolicy(new RequestRetryPolicy());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger
                        .logError(e, userId, "SelectYourIssuesActivity.java", "onCreateview");
            } catch (
                    UnsupportedEncodingException e1) {
                e.printStackTrace();
            }
        }

        try {
            // myAddressesUrl can throw UnsupportedEncodingException, which is the only exception
            // this second block catches.
            String url = GraphqlQueryBuilder.myAddressesUrl(userId, pendingUrl);
            fetch_my_addresses(url);
        } catch (
                UnsupportedEncodingException e) {
            e.printStackTrace();

            try {
                errorLogger
                        .logError(e, userId, "ConsumerAddressActivity.java",
                                "onCreateview");
            } catch (
                    UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reads every form field first, then checks them in a fixed order and shows only the
            // first failing message. The request goes out only when every check passes. Example:
            // name "A", building "12 Road", pincode "1234" stops at the length check with the
            // six-digit message.
            case R.id.saveAndContinue__choseAdd:
                BaseActivity.hideKeyboardForFocus(ConsumerAddressActivity.this);
                contactName = etFullName.getText().toString();
                buildingName = etBuilding.getText().toString();
                pincode = etpinCode.getText().toString();
                addressLine2 = etAddressLine2.getText().toString();
                addressType = etAdd_type_CA.getText().toString();
                landmark = InputTextHelper.getText(etLandmark);
                houseNumber = InputTextHelper.getText(tvbuildingNo);
                int messageid;
                // An empty name fails first. A name starting with a space fails next, while spaces
                // elsewhere in the name pass.
                if (contactName.length() == 0) {
                    messageid = R.string.Please_enter_contact_name;
                    showSnackbar(v, getString(messageid));
                } else if (contactName.startsWith(" ")) {
                    messageid = R.string.Name_can_not_include_special_characters_and_digits;
                    showSnackbar(v, getString(messageid));
                } else if (etBuilding.getText().length() == 0) {
                    messageid = R.string.Please_enter_address;
                    showSnackbar(v, getString(messageid));
                } else if (pincode.length() == 0) {
                    messageid = R.string.Please_enter_pincode;
                    showSnackbar(v, getString(messageid));
                } else if (pincode.length() < 6) {
                    messageid = R.string.Pincode_must_be_six_digits;
                    showSnackbar(v, getString(messageid));
                } else if (etAdd_type_CA.getText().length() == 0) {
                    messageid = R.string.Please_enter_address_type;
                    showSnackbar(v, getString(messageid));
                } else if (addressType.startsWith("  ")) {
                    messageid = R.string.Invalid_address_type;
                    showSnackbar(v, getString(messageid));
                } else if (etChooseAddcity.getText().length() == 0 || etChooseAddstata.getText().length() == 0) {
                    // City and state are filled from the pincode lookup
                    messageid = R.string.Enter_valid_pincode;
                    showSnackbar(v, getString(messageid));
                } else {
                    try {
                        if (isNetworkConnectedCached()) {
                            // City and state are only checked, not sent. The area goes out as the
                            // areaId and areaCode fields; the remaining values are the strings
                            // read from the form above.
                            String url = GraphqlQueryBuilder.addAddressUrl(
                                    contactName,
                                    buildingName,
                                    areaId,
                                    areaCode,
                                    addressLine2,
                                    addressType,
                                    userId,
                                    houseNumber,
                                    landmark);
                            // The progress dialog is shown before queueing. Both the response
                            // listener and the cancel listener are given this activity.
                            showProgressDialog(ConsumerAddressActivity.this);
                            ConsumerAddressRequest2 getdefaultaddress = new ConsumerAddressRequest2(ConsumerAddressActivity.this, url,
                                    new ConsumerAddressResponseListener(ConsumerAddressActivity.this),
                                    new ConsumerAddressCancelListener2(ConsumerAddressActivity.this));
                            RequestQueueFactory.newRequestQueue(ConsumerAddressActivity.this)
                                    .add(getdefaultaddress);
                        } else {
                            BaseActivity.showToast(getApplicationContext(), getString(R.string.Internetcheck));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorLogger
                                    .logError(e, userId, "ConsumerAddressActivity.java",
                                            "saveAndContinue");
                        } catch (
                                UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                break;

            case R.id.saveAndContinue__choseAdd2:
                // Only the first tap in each window proceeds. Every tap posts another reset, but
                // the earliest reset wins. Example: a tap at 0 ms runs, a tap at 1000 ms is
                // ignored, the reset at 1500 ms lets a tap at 1600 ms run.
                if (clickCount == 0) {
                    clickCount++;

                    // Both a Java null and the four-character text "null" count as no address
                    // chosen.
                    if (url_param != null && !"null".equals(url_param)) {
                        try {
                            // Sends the current pincode field, which holds the preference value
                            // unless a save was tapped, in which case it holds the form text.
                            String url = GraphqlQueryBuilder.nextStepUrl(url_param, userId, pincode, addressId);
                            callNextStep(url);
                        } catch (Exception e) {
                            try {
                                errorLogger
                                        .logError(e, userId, "ConsumerAddressActivity.java",
                                                "onClick");
                            } catch (
                                    UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        BaseActivity.showToast(getApplicationContext(), getString(R.string.Please_select_your_address));
                    }
                }
                // Re-enable the button after a short delay to block double taps
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        clickCount = 0;
                    }
                }, 1500);
                break;

            case R.id.headerbackWhiteImg:
                // The header back arrow takes the same route as the system back key in
                // onBackPressed.
                ActivityNavigator.goBack(this);
                break;

            case R.id.add_address_chooseAdd:
                showAddAddress();
                break;

            case R.id.existing_chooseAddw:
                showExistingAddresses();
                break;

            case R.id.areaColonyCooseAdd:
                // Needs some pincode text. With it, the area request is queued and the popup opens
                // at once, without waiting for the response.
                if (etpinCode.getText().length() > 0) {
                    try {
                        if (isNetworkConnectedCached()) {
                            // The lookup URL uses the areaId field, which starts null until
                            // something assigns it.
                            String url = GraphqlQueryBuilder.selectAreaUrl(areaId);
                            showProgressDialog(ConsumerAddressActivity.this);
                            ConsumerAddressRequest getdefaultaddress = new ConsumerAddressRequest(ConsumerAddressActivity.this, url,
                                    new ConsumerAddressAreaResponseListener(ConsumerAddressActivity.this),
                                    new ConsumerAddressCancelListener(ConsumerAddressActivity.this));
                            RequestQueueFactory.newRequestQueue(ConsumerAddressActivity.this)
                                    .add(getdefaultaddress);
                        } else {
                            BaseActivity.showToast(getApplicationContext(), getString(R.string.Internetcheck));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            errorLogger
                                    .logError(e, userId, "ConsumerAddressActivity.java",
                                            "selectArea");
                        } catch (
                                UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // A new Dialog is built on every tap and replaces the one held in the field.
                    dialog = new Dialog(ConsumerAddressActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    // A transparent window background leaves the popup layout's own background
                    // visible, and MATCH_PARENT on both axes fills the screen.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.select_area_popup);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

                    // The popup's list and cancel views are kept in fields, so they stay reachable
                    // after this case returns.
                    recyclerViewSelectArea = dialog.findViewById(R.id.selectAreaRecyclerview);
                    cancelSelectArea = dialog.findViewById(R.id.cancelSelAdd);
                    LinearLayout nodata = dialog.findViewById(R.id.nodatafound);

                    cancelSelectArea.setOnClickListener(new ConsumerAddressDismissClickListener(this));
                    // The popup closes on an outside touch as well as through the cancel view's
                    // listener.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else {
                    // Without pincode text nothing is requested and no popup opens.
                    Toast.makeText(getApplicationContext(), "Please enter pincode", Toast.LENGTH_SHORT).show();
                }
                break;

            // Unlike the continue case, this sends the next-step request with no url_param check
            // and no double-tap guard.
            case R.id.skipModel__:
                try {
                    String url = GraphqlQueryBuilder.nextStepUrl(url_param, userId, pincode, addressId);
                    callNextStep(url);
                } catch (Exception e) {
                    try {
                        errorLogger
                                .logError(e, userId, "ConsumerAddressActivity.java",
                                        "onClick");
                    } catch (
                            UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Highlights the existing-address tab. It shows the list and continue controls when
     * address_list has entries, and the empty-state view with its pendulum animation when it has
     * none. It is called from the segmented group, the text tab and after each successful address
     * parse.
     */
    public final void showExistingAddresses() {
        tvChangeLabeledTxt.setText(getString(R.string.save_and_continue));
        setRequestOpenColor(this, tvExistingAddress,appPreferences.getHeaderBg());
        tvExistingAddress.setTextColor(getResources().getColor(R.color.colorWhite));
        tvAddAddress.setBackgroundResource(R.drawable.request_complete);
        tvAddAddress.setTextColor(getResources().getColor(R.color.black));
        // The choice rests only on address_list, so calling this before the fetch finishes shows
        // the empty state.
        if (address_list.size() != 0) {
            sad_MyPrdLay.setVisibility(View.GONE);
            llSaveAndContinueVisibility.setVisibility(View.VISIBLE);
            saveAndContinue_choseAdd.setVisibility(View.VISIBLE);
            FL_saveAndContinue_choseAdd.setVisibility(View.VISIBLE);
        } else {
            llSaveAndContinueVisibility.setVisibility(View.GONE);
            sad_MyPrdLay.setVisibility(View.VISIBLE);
            imgpendulam.startAnimation(pendulam);
            llshowaddaddress.setVisibility(View.GONE);
            FL_saveAndContinue_choseAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the add-address form without checking address_list. That is why it also serves
     * as the branch taken when the fetch returns no addresses.
     */
    public final void showAddAddress() {
        tvChangeLabeledTxt.setText("Save address");
        setRequestOpenIsActiveColor(this, tvAddAddress,appPreferences.getHeaderBg());
        tvAddAddress.setTextColor(getResources().getColor(R.color.colorWhite));
        tvExistingAddress.setBackgroundResource(R.drawable.request_complete_isactive);
        tvExistingAddress.setTextColor(getResources().getColor(R.color.black));
        llshowaddaddress.setVisibility(View.VISIBLE);
        llSaveAndContinueVisibility.setVisibility(View.GONE);
        saveAndContinue_choseAdd.setVisibility(View.VISIBLE);
        sad_MyPrdLay.setVisibility(View.GONE);
        // The FL_ frame is hidden here but shown in the existing-address panel when addresses
        // exist; the save-case view stays visible in both.
        FL_saveAndContinue_choseAdd.setVisibility(View.GONE);
    }

    public ProductAddressAdapter productAddressAdapter;

    /**
     * GETs the saved addresses with an Authorization header, parses data.address into SearchResult
     * items, and chooses the panel by whether any came back. The progress dialog opened first is
     * closed by dismiss() on success and on error alike.
     */
    public final void fetch_my_addresses(String url) {
        showProgressDialog(ConsumerAddressActivity.this);
        StringRequest getConsumerDetails = new StringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object response) {
                        String s = (String) response;
                        Log.d("responceMyAddress", s);
                        // Made visible before parsing, so it stays visible even if parsing fails.
                        llSaveAndContinueVisibility.setVisibility(View.VISIBLE);

                        // Cleared before parsing so a repeated fetch doesn't add duplicates. A
                        // JSON error partway leaves only the items parsed before it, and then
                        // neither panel method runs.
                        address_list.clear();
                        ConsumerAddressActivity.this.dismiss();
                        try {

                            JSONObject jsonobject = new JSONObject(s);
                            JSONObject dataStep = jsonobject.getJSONObject("data");
                            JSONArray jSONArray = dataStep.getJSONArray("address");
                            int i = 0;
                            // Each entry must hold nested area, pincode.city.state.country and
                            // user objects. getJSONObject and getString throw on any missing key,
                            // which ends the whole loop at that entry.
                            while (i < jSONArray.length()) {
                                SearchResult item = new SearchResult();
                                JSONObject jobj_result = jSONArray.getJSONObject(i);
                                JSONObject area = jobj_result.getJSONObject("area");
                                JSONObject pincode = jobj_result.getJSONObject("pincode");
                                JSONObject city = pincode.getJSONObject("city");
                                JSONObject state = city.getJSONObject("state");
                                JSONObject country = state.getJSONObject("country");
                                JSONObject user = jobj_result.getJSONObject("user");

                                // SearchResult fields are used as slots regardless of their names:
                                // id goes to code, pincode_id to title, url_param to brandName,
                                // contact_name to zipCode, and so on. Whatever reads these items
                                // must read the same slots.
                                item.code = jobj_result.getString("id");
                                item.title = jobj_result.getString("pincode_id");
                                item.brandName = jobj_result.getString("url_param");
                                item.address = jobj_result.getString("full_address");
                                item.city = jobj_result.getString("address_2");
                                item.state = jobj_result.getString("alias");
                                item.zipCode = jobj_result.getString("contact_name");
                                item.country = user.getString("username");
                                item.tag = user.getString("name");

                                // Nested values follow the same slot scheme: area name and id, the
                                // pincode text, then city, state and country names.
                                item.email = area.getString("name");
                                item.image = area.getString("id");
                                item.thumbnail = pincode.getString("pincode");
                                item.logo = city.getString("name");
                                item.badge = city.getString("id");

                                item.tagText = state.getString("name");
                                item.color = country.getString("name");

                                address_list.add(item);
                                i++;
                            }
                            // A new adapter is built for every non-empty response. Its click
                            // listener gets this activity and the same address_list; zero
                            // addresses leads to the add-address form instead.
                            if (address_list.size() != 0) {

                                productAddressAdapter = new ProductAddressAdapter(getApplicationContext(), address_list, "consumerAddressNewDev"
                                        , new NoOpCallbacks(), new AddressItemClickListener2(ConsumerAddressActivity.this, address_list));
                                rvChooseAddress.setAdapter(productAddressAdapter);

                                productAddressAdapter.notifyDataSetChanged();
                                BaseActivity.logDebug("listlistpo", String.valueOf(address_list.size()));

                                showExistingAddresses();

                            } else {
                                showAddAddress();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorLogger
                                        .logError(e, userId, "ConsumerAddressActivity.java",
                                                "myAddressesApi");
                            } catch (
                                    UnsupportedEncodingException e1) {
                                e1.printStackTrace();

                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {

                ConsumerAddressActivity.this.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> localHashMap = new HashMap<String, String>();
                StringBuilder localStringBuilder = new StringBuilder("");
                HeaderUtils.putHeader(localStringBuilder, ConsumerAddressActivity.this.auth_Token, "", localHashMap, "Authorization");
                return localHashMap;
            }
        };

        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(getConsumerDetails);

    }

    /**
     * Asks the server for data.next_step and opens the page it names. It is used by the continue
     * and skip cases with a URL built from url_param, userId, pincode and addressId.
     */
    public final void callNextStep(String url) {
        showProgressDialog(ConsumerAddressActivity.this);
        StringRequest getConsumerDetails = new StringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object response) {
                        String s = (String) response;
                        Log.d("respoffnfce", s);
                        ConsumerAddressActivity.this.dismiss();
                        try {
                            JSONObject jsonobject = new JSONObject(s);
                            JSONObject dataStep = jsonobject.getJSONObject("data");
                            JSONObject nextStep = dataStep.getJSONObject("next_step");

                            JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                            // optJSONObject returns null when "data" is absent, which the status
                            // check below relies on.
                            JSONObject data = nextStep.optJSONObject("data");

                            String status = responseInfo.optString("status");
                            String msg = responseInfo.optString("message");

                            // Status is compared as text. "200" with a data object navigates, and
                            // "300" or "400" toast the server message. Any other status, including
                            // "" when status is missing, or "200" without data, only closes the
                            // progress dialog.
                            if (status.equals("200") && data != null) {
                                String dpName = data.optString("dp_name");
                                String urlParam = data.optString("url_param");
                                Log.d("url_param__", urlParam);
                                String titeText = data.optString("title");
                                // Navigates using the server's dp_name, url_param and title, with
                                // an empty string as the last argument.
                                PageNavigator.navigate(dpName, urlParam, ConsumerAddressActivity.this, titeText, "");
                            } else if (status.equals("300") || status.equals("400")) {
                                BaseActivity.showToast(ConsumerAddressActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorLogger
                                        .logError(e, userId, "SelectBrandsActivity.java",
                                                "rightmoreBrandsApi");
                            } catch (
                                    UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only close the progress dialog; the user stays on this
                // page.
                ConsumerAddressActivity.this.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> localHashMap = new HashMap<String, String>();
                StringBuilder localStringBuilder = new StringBuilder("");
                HeaderUtils.putHeader(localStringBuilder, ConsumerAddressActivity.this.auth_Token, "", localHashMap, "Authorization");
                return localHashMap;
            }
        };

        RequestQueueFactory.newRequestQueue(this.getApplicationContext()).add(getConsumerDetails);
    }


    public SelectAreaAdapter selectAreaAdapter;
    /**
     * dialog holds the area popup from the most recent tap on the area row.
     */
    public Dialog dialog;
    /**
     * Both start null. areaId feeds the area lookup URL and the add-address URL; areaCode feeds
     * only the add-address URL.
     */
    public String areaCode,areaId;
    /**
     * final, so every holder of this list sees the same object.
     */
    public final ArrayList<AreaItem> areaList = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }
}
