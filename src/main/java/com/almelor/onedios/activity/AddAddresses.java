/*
 * Builds the form for creating or editing a delivery address and sends it to the server. onCreate
 * reads the user id and access token from AppPreferences, themes the header and background, and
 * checks the "Address" extra: "EDITADDRESSES" prefills every field from a SearchResult extra, and
 * any other value opens an empty form with the keyboard offered. Listeners are then attached to
 * the pincode field, the save button and the area row. The static helpers open the area-picker
 * dialog or queue Volley requests behind a progress dialog. Each helper passes this activity to
 * the request and listener objects, which work with its public fields and views.
 */
package com.almelor.onedios.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters2.SelectAreaAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.AddAddressDismissCallback;
import app.listeners2.AddAddressDismissClickListener;
import app.listeners2.AddAddressPincodeWatcher;
import app.listeners2.AddAddressResponseListener;
import app.listeners2.AddAddressSaveClickListener;
import app.listeners2.AddAddressSaveClickListener2;
import app.listeners2.AddAddressesClickListener;
import app.listeners2.AddAddressesErrorListener;
import app.listeners2.AddAddressesRequest;
import app.listeners2.AddAddressesRequest2;
import app.listeners2.AddressesHeaderRequest;
import app.listeners2.AreaResponseHandler;
import app.listeners2.ScrollHolder;
import app.listeners2.UpdateAddressResponseListener;
import app.model2.AreaItem;
import app.model2.SearchResult;
import couponcode.ui.AppUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.theme.BackgroundTinter;
import androidx.core.content.ContextCompat;
import navigation.ActivityNavigator;

import java.util.ArrayList;

public class AddAddresses extends BaseActivity {
    /**
     * Hold the values copied from the SearchResult in edit mode. pincodeId and selectedAreaId
     * share values with title and image, so an edited address starts out pointing at its stored
     * pincode and area.
     */
    public String areaTxt, selectedAreaId,
            code,type,title,address,thumbnail,email,logo,weight,size,
            state,city,image,tagText,orderSummary,pendingAddressId, userId, authToken;
    /**
     * Final lists that are created once with the activity; they are never reassigned, only changed
     * in place.
     */
    public final ArrayList<AreaItem> areaItems = new ArrayList<>();
    public final ArrayList<String> areaNames = new ArrayList<>();
    public int selectedIndex = 0;
    public long timestamp = 0L;
    public EditText fullNameEdit,pincodeEdit,addressEdit,houseNoEdit,landmarkEdit,
            cityEditText,stateNameEdit,addressTypeEdit,apartmentNameEdit;
    public TextView areaText;
    public LinearLayout headerBgLayout;
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout headerBackLayout,areaColonyLayout,cancelAreaLayout;
    public Dialog areaPopup;
    public RecyclerView areaRecyclerView;
    public TextView headerTitle;
    public RelativeLayout saveAddressLayout,addressBgLayout;
    public NetworkDialog networkDialog;
    public SelectAreaAdapter areaAdapter;
    public ProgressDialog progressDialog9;
    public AppPreferences appPreferences;
    public ErrorLogger errorLogger;
    public ImageView backArrow;
    public SearchResult searchResult;
    public String fullNameText, apartmentText, pincodeText, addressText, addressTypeText, landmarkText, houseNoText, pincodeId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_addresses);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }
        appPreferences = new AppPreferences(this.getApplicationContext());
        errorLogger = new ErrorLogger(this.getApplicationContext(), this.appPreferences);
        this.userId = this.appPreferences.getId();
        // The stored access token is sent as a Bearer credential, so authToken always begins with
        // "Bearer ".
        this.authToken = "Bearer "+this.appPreferences.getAccessToken();
        // The edit-or-create check below calls equals on this value, so the "Address" extra has to
        // be present whenever this activity starts.
        pendingAddressId =  getIntent().getStringExtra("Address");

        // orderSummary stays null unless the caller passed "OrderSummary"; onBackPressed branches
        // on that null.
        if(getIntent().getStringExtra("OrderSummary" ) != null) {
            orderSummary = getIntent().getStringExtra("OrderSummary");
            logDebug("OrderSummary", this.orderSummary);
        }
        logDebug("edghb",userId);
        // The retry action closes the network dialog only when the cached connectivity check
        // reports a connection. Otherwise it shows a toast and leaves the dialog open.
        networkDialog = new NetworkDialog(AddAddresses.this, null, () -> {
            if (this.isNetworkConnectedCached()) {
                networkDialog.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });

        headerBackLayout = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        LinearLayout headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        saveAddressLayout = findViewById(R.id.save_add);
        areaColonyLayout = findViewById(R.id.areaColonyAddAddresses);
        TextInputLayout pinCodeLayout = findViewById(R.id.pincodes);
        addressBgLayout = findViewById(R.id.bgaddressLL);
        fullNameEdit = findViewById(R.id.fullNameAddAddresses);
        apartmentNameEdit = findViewById(R.id.appartmentNameAddAddresses);
        pincodeEdit = findViewById(R.id.pincodeAddAddresses);
        addressEdit = findViewById(R.id.address_Etv_2);
        houseNoEdit = findViewById(R.id.houseNoEtv);
        landmarkEdit = findViewById(R.id.landMarkEtv);
        areaText = findViewById(R.id.areaAddAddresses);
        headerBgLayout = findViewById(R.id.headerBg_);
        cityEditText = findViewById(R.id.cityNameAddAddresses);
        stateNameEdit = findViewById(R.id.stataNameAddAddresses);
        addressTypeEdit = findViewById(R.id.addresseType);
        backArrow = findViewById(R.id.backarrowCom);
        headerTitle.setVisibility(View.VISIBLE);
       
        logDebug("authPreferencegetButt_", appPreferences.getButtonColor());
        // getButtonColor must hold a string that Color.parseColor accepts, such as "#FF5722"; a
        // malformed value throws IllegalArgumentException here, and onCreate stops.
        String buttonColor = appPreferences.getButtonColor();

        Drawable d1 = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.top_round));
        DrawableCompat.setTint(d1, Color.parseColor(buttonColor));

        saveAddressLayout.setBackgroundResource(R.drawable.top_round);
        BackgroundTinter.apply(appPreferences, headerBgLayout);
        AppUtils.applyBackgroundColor(appPreferences, addressBgLayout);
        AppUtils.applyTextColor(appPreferences, headerTitle);
        backArrow.setColorFilter(Color.parseColor(appPreferences.getHeaderTv()));
        applyStatusBarColor();
        // In edit mode the SearchResult fields map onto the form crosswise: address fills the full
        // name, type the apartment, thumbnail the pincode, email the area, logo the city, tagText
        // the state, state the address type, city the address, weight the house number and size
        // the landmark.
        if (pendingAddressId.equals( "EDITADDRESSES") ){
        	searchResult = getIntent().getParcelableExtra("MyAddresses");
            headerTitle.setText(R.string.Editaddress);
            logDebug("fgjavmd",searchResult.zipCode);
            type = searchResult.type;
	    	code = searchResult.code;
	    	title = pincodeId = searchResult.title;
            logDebug("fgjavvvmd",type);
	    	city = searchResult.city;
	    	state = searchResult.state;
	    	email = searchResult.email;
	    	image = selectedAreaId = searchResult.image;
	    	thumbnail = searchResult.thumbnail;
            logDebug("pincodee",thumbnail);
	    	logo = searchResult.logo;
	    	tagText = searchResult.tagText;
	    	address =  searchResult.address;
	    	weight =  searchResult.weight;
	    	size =  searchResult.size;

	     	fullNameEdit.setText(address);
            // Puts the cursor after the prefilled name so that typing continues it instead of
            // replacing it.
            fullNameEdit.setSelection(fullNameEdit.getText().length());
	     	apartmentNameEdit.setText(type);
	    	pincodeEdit.setText(thumbnail);
	    	areaText.setText(email);
	    	cityEditText.setText(logo);
            stateNameEdit.setText(tagText);
            addressTypeEdit.setText(state);
            addressEdit.setText(city);
            houseNoEdit.setText(weight);
            landmarkEdit.setText(size);
        }else {
            headerTitle.setText(R.string.Create_newaddress);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT only asks for the keyboard, and requestFocus follows, so on a new
            // address the name field is the one that takes input.
            imm.showSoftInput(fullNameEdit, InputMethodManager.SHOW_IMPLICIT);
            fullNameEdit.requestFocus();

        }
        headerBackLayout.setOnClickListener(new AddAddressesClickListener(this));
        InputFilter[] FilterArray = new InputFilter[1];
        // Caps the pincode at 6 characters; text typed or pasted beyond that is cut off before the
        // pincode watcher sees it.
        FilterArray[0] = new InputFilter.LengthFilter(6);
        pincodeEdit.setFilters(FilterArray);
        getWindow().clearFlags(16);

        pincodeEdit.addTextChangedListener(new AddAddressPincodeWatcher(this));
        saveAddressLayout.setOnClickListener(new AddAddressSaveClickListener(this));
        areaColonyLayout.setOnClickListener(new AddAddressSaveClickListener2(this));
        headerBackLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Leaves through ActivityNavigator.goBack with this activity and does not call
     * super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {

        Intent i = null;
        if(orderSummary != null){

            i = new Intent(getApplicationContext(), MyAddresses.class).putExtra("OrderSummary", "OrderSummary");
        }

       else{
             i = new Intent(getApplicationContext(), MyAddresses.class);
        }
        ActivityNavigator.goBack(this);
    }
    /**
     * Creates a new Dialog on every call and overwrites areaPopup, areaRecyclerView and
     * cancelAreaLayout. Those fields therefore always refer to the dialog opened most recently.
     * The recycler view gets no adapter here.
     */
    public static void showAreaPopup(AddAddresses addAddresses) {
        addAddresses.areaPopup = new Dialog(addAddresses);
        addAddresses.areaPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the select_area_popup layout supply its own
        // background and edges.
        addAddresses.areaPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addAddresses.areaPopup.setContentView(R.layout.select_area_popup);
        // -1 is MATCH_PARENT for both width and height, so the picker fills the screen.
        addAddresses.areaPopup.getWindow().setLayout(-1, -1);
        addAddresses.areaPopup.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        addAddresses.areaRecyclerView = addAddresses.areaPopup.findViewById(R.id.selectAreaRecyclerview);
        addAddresses.cancelAreaLayout = addAddresses.areaPopup.findViewById(R.id.cancelSelAdd);
        // Touching outside the content cancels the dialog, and the cancel row does the same
        // through its dismiss listener.
        addAddresses.areaPopup.setCanceledOnTouchOutside(true);
        addAddresses.areaPopup.show();
        addAddresses.cancelAreaLayout.setOnClickListener(new AddAddressDismissClickListener(addAddresses));
    }
    /**
     * Shows BaseActivity's progress dialog rather than progressDialog9. The area lookup for
     * areaCode is then queued with AreaResponseHandler for replies and AddAddressDismissCallback
     * for failures.
     */
    public static void submitAddress(AddAddresses addAddresses, String areaCode) {
        addAddresses.showProgressDialog(addAddresses);
        AddAddressesRequest addAddressesRequest = new AddAddressesRequest(addAddresses,areaCode,new AreaResponseHandler(addAddresses), new AddAddressDismissCallback(addAddresses));
        RequestQueueFactory.newRequestQueue(addAddresses.getApplicationContext()).add(addAddressesRequest);
    }
    /**
     * Replaces progressDialog9 with a new dialog and sends the edited address for areaCode.
     * UpdateAddressResponseListener handles the reply and ScrollHolder the error.
     */
    public static void updateAddress(AddAddresses addAddresses,String areaCode) {
        addAddresses.progressDialog9 = new ProgressDialog(addAddresses);
        addAddresses.progressDialog9.setMessage("Loading..");
        // Touches outside the dialog do not close it, so the spinner stays up while the request is
        // in flight.
        addAddresses.progressDialog9.setCanceledOnTouchOutside(false);
        addAddresses.progressDialog9.show();
        AddressesHeaderRequest stringRequest = new AddressesHeaderRequest(addAddresses, areaCode,
                new UpdateAddressResponseListener(addAddresses),
                new ScrollHolder(addAddresses));
        RequestQueueFactory.newRequestQueue(addAddresses.getApplicationContext()).add(stringRequest);
    }
    /**
     * Follows the same steps as updateAddress but sends a new address, with
     * AddAddressResponseListener for replies and AddAddressesErrorListener for failures.
     */
    public static void saveNewAddress(AddAddresses addAddresses, String areaCode) {
        addAddresses.progressDialog9 =  new ProgressDialog(addAddresses);
        addAddresses.progressDialog9.setMessage("Loading..");
        addAddresses.progressDialog9.setCanceledOnTouchOutside(false);
        addAddresses.progressDialog9.show();
        AddAddressesRequest2 addAddressesRequest2 =
                new AddAddressesRequest2(addAddresses, areaCode,
                        new AddAddressResponseListener(addAddresses),
                        new AddAddressesErrorListener(addAddresses));
        RequestQueueFactory.newRequestQueue(addAddresses.getApplicationContext()).add(addAddressesRequest2);
    }
}
