/*
 * Runs the warranty activation screen: onCreate binds the form views, attaches listener objects
 * that each receive this activity, builds session and auth state, then starts two network loads,
 * the user's saved addresses and the order product details. loadAddresses parses the address
 * response into SearchResult items held in the shared addresses list and shows them through a
 * freshly built ProductAddressAdapter; an empty result reveals the create-address card instead.
 * submitRequest and loadRequest let other classes send an ActivateProductRequest2 while a progress
 * dialog is stored in progressDialog8. A dealer picked on another screen comes back through
 * onActivityResult, which updates orderNo, locationId and the dealer label.
 */
package com.almelor.onedios.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.ProductAddressAdapter;
import app.adapters2.SelectAreaAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners2.ActivateProductClearListener;
import app.listeners2.ActivateProductWindowCallback2;
import app.listeners2.ActivateProductErrorListener;
import app.listeners2.ActivateProductRequest2;
import app.listeners2.ActivateProductRequest3;
import app.listeners2.ActivateProductResponseListener;
import app.listeners2.ActivateProductTextWatcher;
import app.listeners2.ActivateProductTouchListener;
import app.listeners2.ActivateProductTouchListener2;
import app.listeners2.ActivateSubmitTouchListener;
import app.listeners2.ActivateTabClickListener;
import app.listeners2.ActivateWarrantyResponseListener2;
import app.listeners2.CreateAddressListener;
import app.listeners2.PincodeClickListener;
import app.listeners2.PincodeTextWatcher;
import app.model2.AreaItem;
import app.model2.SearchResult;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateProductActivit extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public String brandId;
    public String categoryId;
    public String purchaseDateText;
    public String orderNo;
    public TextView purchaseDateView, dealerView, headerText, createAddView, selectAddView, areaView;
    public LinearLayout headerBackLayout,listLayout,cancelDealerLayout,nextDocumentLayout,activateLayout,topLayout,contentLayout;
    public RecyclerView addressList, secondaryList;
    /**
     * Backing list for addressAdapter; loadAddresses clears it before each fetch, so repeated
     * loads replace rather than append entries.
     */
    public final ArrayList<SearchResult> addresses = new ArrayList<>();
    public final ArrayList<AreaItem> models = new ArrayList<>();
    public String searchQuery = "";
    public String selectedDealerName = "";
    public String selectedBrand = "";
    /**
     * Stays null until a dealer result carrying a Dealer extra arrives in onActivityResult; the
     * else branch there leaves it untouched.
     */
    public String locationId = null;
    public String productId;
    public int selectedPosition = 0;
    public int retryCount = 0;
    public SelectAreaAdapter pendingAdapter;
    public final ArrayList<SearchResult> filteredAddresses = new ArrayList<>();
    public final ArrayList<String> modelNames = new ArrayList<>();
    public ErrorLogger errorLogger;
    public String userId;

    public ImageView cancelModelNoIcon;
    public FrameLayout searchModelFrame;
    public RecyclerView modelNoSearchList;
    public AppPreferences sessionManager;
    public CardView createAddCard, purchaseCard,areaColonyCard,saveCard;

    public String orderStatus;
    /**
     * Shared by every loader in this class: each one assigns a new ProgressDialog here, so a later
     * load replaces the reference to an earlier dialog, and the response handlers dismiss
     * whichever dialog the field holds when they run.
     */
    public ProgressDialog progressDialog8;
    public String bearerToken;
    public EditText fullNameField,buildingNameField,pincodeField,houseNoField,landmarkField,cityField,
            stateField,addressTypeField, addressLine2Field,modelNoField,serialNoField;
    public String contactName,addressAlias,fullAddress,houseNumber,areaId,pincodeId,stateId,cityId,countryId,gstNumber,userName;
    public int pageIndex, pageCount, itemCount;
    public Dialog dialog= null ;

    public ProductAddressAdapter addressAdapter;

    /**
     * Static entry point for classes holding only the activity reference; the dialog cannot be
     * dismissed by touching outside it and has no message, unlike loadRequest. Both methods send
     * the same request type with the same response and window-callback listener classes, so they
     * differ only in how the dialog looks.
     */
    public static void submitRequest(ActivateProductActivit activity, String url) {
        activity.progressDialog8 = new ProgressDialog(activity);
        activity.progressDialog8.setCanceledOnTouchOutside(false);
        activity.progressDialog8.show();
        ActivateProductRequest2 request = new ActivateProductRequest2(activity, url,
                new ActivateWarrantyResponseListener2(activity), new ActivateProductWindowCallback2(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Same request as submitRequest but with a Loading.. message and the default outside-touch
     * behaviour of the dialog.
     */
    public static void loadRequest(ActivateProductActivit activity, String url) {
        activity.progressDialog8 = new ProgressDialog(activity);
        activity.progressDialog8.setMessage("Loading..");
        activity.progressDialog8.show();
        ActivateProductRequest2 request = new ActivateProductRequest2(activity, url,
                new ActivateWarrantyResponseListener2(activity), new ActivateProductWindowCallback2(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.fragment_active_product_warranty);
        addressList = findViewById(R.id.rvApDW);

        listLayout = findViewById(R.id.rvLayAll);
        headerBackLayout = findViewById(R.id.headerbackImg);
        headerText = findViewById(R.id.header_tv);
        cancelModelNoIcon = findViewById(R.id.cacelModelno);
        createAddCard = findViewById(R.id.createAddLayAPW);
        createAddView = findViewById(R.id.createAddActivatePDW);
        selectAddView = findViewById(R.id.selectAddActivatePDW);
        saveCard = findViewById(R.id.save_addApDW);
        areaColonyCard = findViewById(R.id.areaColonyAddApDW);
        pincodeField = findViewById(R.id.pincodeAddApDW);
        purchaseCard = findViewById(R.id.purchaseClick);
        purchaseDateView = findViewById(R.id.dateActivateOwPurchase);
        serialNoField = findViewById(R.id.serialno_apw);
        modelNoField = findViewById(R.id.modelnoActivePw);
        dealerView = findViewById(R.id.dealerfield);
        CardView dealerLocate = findViewById(R.id.dealerLocateAp);

        LinearLayout headerTopModel = findViewById(R.id.headerTopModel);
        // The model header row is forced visible here rather than left to the layout's initial
        // state.
        headerTopModel.setVisibility(View.VISIBLE);

        fullNameField =findViewById( R.id.fullNameAddAddressesApDW);
        buildingNameField = findViewById(R.id.buildingNAmeApDW);
        pincodeField = findViewById(R.id.pincodeAddApDW);
        areaView = findViewById(R.id.areaAddAddressesApw);
        cityField = findViewById(R.id.cityNameAddApDW);
        stateField = findViewById(R.id.stataNameAddApDW);
        addressTypeField = findViewById(R.id.addresseTypeApDW);
        addressLine2Field = findViewById(R.id.address_line2);
        nextDocumentLayout = findViewById(R.id.nextDocumentLay);
        landmarkField = findViewById(R.id.landmark_etv);
        houseNoField = findViewById(R.id.house_noETv);

        modelNoSearchList = findViewById(R.id.rvModelnoSearch);
        searchModelFrame = findViewById(R.id.searchModelFrame);

        activateLayout = findViewById(R.id.LinearActivate);
        cancelDealerLayout = findViewById(R.id.cancelDealer);



        headerText.setText(R.string.activewarranty);
        headerText.setVisibility(View.VISIBLE);

        // Each listener gets this activity, so they can reach the public fields declared above;
        // they are attached before the network loads begin.
        cancelDealerLayout.setOnClickListener(new ActivateProductClearListener(this));
        dealerView.setOnClickListener(new LocateDealerClickListener(this));
        modelNoField.addTextChangedListener(new ActivateProductTextWatcher(this));
        purchaseCard.setOnClickListener(new DatePickerClickListener(this));
        cancelModelNoIcon.setOnTouchListener(new ActivateProductTouchListener(this));
        headerBackLayout.setOnTouchListener(new ActivateProductTouchListener2(this));

        createAddView.setOnClickListener(new CreateAddressListener(this));

        selectAddView.setOnClickListener(new ActivateTabClickListener(this));
        pincodeField.addTextChangedListener(new PincodeTextWatcher(this));

        areaColonyCard.setOnClickListener(new PincodeClickListener(this));

        saveCard.setOnTouchListener(new ActivateSubmitTouchListener(this));

        // The class here is the one in this activity's own package, not the imported
        // app.listeners2 ActivateSubmitTouchListener used for saveCard, so the two touch targets
        // run different handlers.
        nextDocumentLayout.setOnTouchListener(new com.almelor.onedios.activity.ActivateSubmitTouchListener(this));

        // Hides the keyboard for the model number field, and the window mode on the next line
        // keeps it hidden when the screen opens.
        setupModelNoInput();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // sessionManager and errorLogger must exist before any try block below, because every
        // catch handler logs through errorLogger with userId.
        sessionManager = new AppPreferences(getApplicationContext());
        errorLogger = new ErrorLogger(getApplicationContext(), sessionManager);

        sessionManager.prefs.getString("name", "");

        // userId is reused in every URL builder and every errorLogger call below, so it must be
        // read before them.
        userId = sessionManager.getId();

        // Built once here; the Authorization header in loadAddresses reads this field, so it must
        // be set before loadAddresses is called.
        bearerToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        // Stays null if buildOrderUrl throws; the request at the end of onCreate is still created
        // with whatever this holds.
        String orderProductDetails = null;
        try {
            String urlAddress = GraphqlQueryBuilder.buildAddressByIdUrl(userId, null, "");
            // A failure while building the URL or queueing is logged and onCreate continues, so
            // the order details request below is still sent.
            loadAddresses(urlAddress);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, userId, "ActivateProductActivity.java", "onCreate");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }

        try {
            // The three extras are read only when order_no is present; otherwise orderNo, brandId
            // and categoryId keep their null defaults and orderNo goes into buildOrderUrl as null.
            if (getIntent().getStringExtra("order_no") != null) {
                orderNo = getIntent().getStringExtra("order_no");
                brandId = getIntent().getStringExtra("brand_id");
                categoryId = getIntent().getStringExtra("category_id");
                logDebug("orderffs",orderNo);
                logDebug("brand_id",brandId);
                logDebug("categoryIds",categoryId);

            }
        }catch (Exception e){
            try {
                errorLogger.logError(e, userId, "ActivateProductActivity.java", "onCreate");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
        try {
            // orderNo here is the value from the intent, if any; a dealer picked later changes
            // orderNo only for code that runs after onActivityResult.
            orderProductDetails = GraphqlQueryBuilder.buildOrderUrl(null, 0,userId, orderNo,"activateProduct",null, "");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, userId, "ActivateProductActivity.java", "orderProductDetailsApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
        logDebug("useldg",orderProductDetails);
        ActivateProductRequest3 stringRequest = new ActivateProductRequest3(this,orderProductDetails,
                new ActivateProductResponseListener(this), new ActivateProductErrorListener());

        // Queued with the activity as context, whereas the other requests in this class use the
        // application context.
        RequestQueueFactory.newRequestQueue(this).add(stringRequest);

    }

    public final void setupModelNoInput() {
        hideKeyboardQuietly(this, modelNoField);
    }

    /**
     * Fetches the user's addresses with a GET carrying the bearer token and rebuilds the address
     * list; the progress dialog is dismissed on both the success and the error path.
     */
    public final void loadAddresses(String urls) {
        addresses.clear();
         progressDialog8 = new ProgressDialog(this);
        progressDialog8.setMessage("Loading..");
        progressDialog8.show();

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                urls,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object o) {
                        String response = (String) o;
                        logDebug("responcepss",response);
                        progressDialog8.dismiss();
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // A GraphQL-style errors array means the data is unusable: a toast is
                            // shown and the method returns, leaving addresses empty and the old
                            // adapter in place.
                            JSONArray errorsArray = responseObject.optJSONArray("errors");
                            if (errorsArray != null) {
                                showToast(ActivateProductActivit.this, "Internal server error");
                                return;
                            }

                            JSONArray addressArray = responseObject.getJSONObject("data").getJSONArray("address");
                            // getJSONObject and getString throw when a key is missing, so one
                            // malformed item aborts the loop; items already added stay in
                            // addresses, but the adapter below is not rebuilt for them.
                            for (int i = 0; i < addressArray.length(); i++) {
                                JSONObject item = addressArray.getJSONObject(i);
                                JSONObject areaObj = item.getJSONObject("area");
                                JSONObject pincodeObj = item.getJSONObject("pincode");
                                JSONObject cityObj = pincodeObj.getJSONObject("city");
                                JSONObject stateObj = cityObj.getJSONObject("state");
                                JSONObject countryObj = stateObj.getJSONObject("country");
                                JSONObject userObj = item.getJSONObject("user");

                                // JSON keys go into SearchResult fields whose names do not match
                                // their content, for example contact_name into address and
                                // landmark into size; anything reading these objects must use this
                                // same mapping.
                                SearchResult address = new SearchResult();
                                address.code = (item.getString("id"));
                                address.title = (item.getString("pincode_id"));
                                address.type = (item.getString("address_1"));
                                address.address = (item.getString("contact_name"));
                                address.city = (item.getString("address_2"));
                                address.state = (item.getString("alias"));
                                address.zipCode = (item.getString("gstno"));
                                address.distance = (item.getString("full_address"));
                                address.weight = (item.getString("house_no"));
                                address.size = (item.getString("landmark"));

                                address.country = (userObj.getString("username"));
                                address.tag = (userObj.getString("name"));

                                address.email =(areaObj.getString("name"));
                                address.image = (areaObj.getString("id"));
                                address.thumbnail=(pincodeObj.getString("pincode"));
                                address.logo =cityObj.getString("name");
                                address.badge = (cityObj.getString("id"));
                                address.tagText = (stateObj.getString("name"));
                                address.color = (countryObj.getString("name"));
                                // Every item built here carries the literal class name in
                                // duration.
                                address.duration="ActivateProductActivit";

                                addresses.add(address);

                                logDebug("dkkcata", String.valueOf(addresses.size()));
                            }

                            // With no saved addresses the create-address card is shown and the two
                            // tab labels are recoloured; with one or more the card is hidden.
                            if (addresses.size() == 0) {
                                createAddCard.setVisibility(View.VISIBLE);
                                selectAddView.setTextColor(Color.parseColor("#1C252C"));
                                createAddView.setTextColor(Color.parseColor("#41AB82"));
                            } else {
                                createAddCard.setVisibility(View.GONE);
                            }

                            // A new adapter is built on every successful response; selection
                            // events go to AddressSelectListener with this activity, while the
                            // NoOpCallbacks instance fills the other callback slot.
                            addressAdapter = new ProductAddressAdapter(
                                    getApplicationContext(),
                                    addresses,
                                    "myAddresses",
                                    new NoOpCallbacks(),
                                    new AddressSelectListener(ActivateProductActivit.this)
                            );

                            addressList.setAdapter(addressAdapter);
                            addressAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorLogger.logError(e, userId, "ActivateProductActivity.java", "myAddressesApi");
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                unsupportedEncodingException.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public final void onErrorResponse(VolleyError error) {

                        progressDialog8.dismiss();
                        // Errors are reported only when isNetworkConnectedCached says there is no
                        // connection; any other server or timeout error dismisses the dialog
                        // silently.
                        if (!isNetworkConnectedCached()) {
                            showToast(ActivateProductActivit.this, getString(R.string.Internetcheck));
                        }

                    }
                }
        ) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + bearerToken);
                return headers;
            }


        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; other codes and cancelled
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                String dealer = data.getStringExtra("Dealer");
                // With a Dealer extra, orderNo, locationId and the label are all updated; without
                // it only orderNo is overwritten, which becomes null if the result lacks order_no.
                if (dealer!= null) {
                    orderNo = data.getStringExtra("order_no");
                    locationId = data.getStringExtra("location_id");
                    dealerView.setText(dealer);
                    logDebug("dskmkodcxl", orderNo);
                    logDebug("DealerDealer", dealer);
                }else {
                    orderNo = data.getStringExtra("order_no");
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends entirely on
        // ActivityNavigator.goBack.
        ActivityNavigator.goBack(this);
    }
}
