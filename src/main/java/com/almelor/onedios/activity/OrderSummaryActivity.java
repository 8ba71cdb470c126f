/*
 * Shows the checkout summary for the signed-in user: bill rows, cart items and totals come from
 * one cart request, and the delivery address comes from a second request. Both requests send an
 * Authorization header. onCreate reads the user id, pincode and token from AppPreferences and
 * wires the click listeners. It then calls loadCart and loadAddress if the network is up;
 * otherwise it shows a NetworkDialog whose retry runs the same two loads. Both loads parse GraphQL
 * JSON in Volley callbacks and write into public fields and views, which the listener classes
 * reach through the activity they are built with. onActivityResult either reloads the address for
 * a new addressId or sends a createSalesOrder mutation marked as failure and shows a cancellation
 * dialog.
 */
package com.almelor.onedios.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.listeners2.CreateOrderResponseListener;
import app.listeners2.EmptyRetryListener;
import app.listeners2.GraphqlQueryHelper;
import app.listeners2.OrderSummaryAddressClickListener;
import app.listeners2.OrderSummaryAddressImageClickListener;
import app.listeners2.OrderSummaryDialogDismissListener;
import app.listeners2.OrderSummaryFavouriteClickListener;
import app.listeners2.OrderSummaryHeadersRequest;
import app.listeners2.OrderSummaryKeyboardClickListener;
import app.search.listeners.AppHelpers;
import app.adapters2.OrderSummaryAdapter;
import app.adapters3.BillingInfoAdapter;
import app.model2.SearchResult;
import com.android.volley.Request;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import app.util.HeaderUtils;
import navigation.ActivityNavigator;
import util.ArrayListFactory;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public, and each listener class is constructed with this activity, so the views
 * and values such as addressId are shared between the activity and those listeners.
 */
public class OrderSummaryActivity extends BaseActivity {

    /**
     * Alias of the loaded address, shown in brackets after contactName; only the address response
     * sets it.
     */
    public String addressAlias;

    /**
     * Id of the chosen delivery address. It is set from the request-code-101 result, overwritten
     * from the address response, and sent as address_id in the failure mutation.
     */
    public String addressId;
    public LinearLayout addressLayout;
    public TextView addressText;

    public LinearLayout billDetailsLayout;
    public RecyclerView billDetailsList;

    /**
     * Bill rows for BillingInfoAdapter; replaced by a new list on each status-200 cart response
     * that contains billing_info.
     */
    public ArrayList<SearchResult> billingItems;

    public String cartSessionId;
    public TextView changeAddressButton;
    public TextView contactNameText;

    /**
     * Set from contact_name in the address response; the contact line is written only when this is
     * non-null.
     */
    public String contactName;

    public String destinationUrl;
    public Dialog dialog;

    /**
     * full_address from the address response; while it is still null, the address card is hidden
     * and the button offers to create an address.
     */
    public String fullAddress;
    public LinearLayout headerLayout;
    public ImageView selectAddressImage;

    /**
     * Source of the user id, pincode, token and theme colours. It is created first in onCreate
     * because the error logger and the token both take it.
     */
    public AppPreferences session;

    public int counter = 0;
    public int selectedIndex = 0;
    public ImageView backImage;
    public LinearLayout confirmPayLayout;
    public LinearLayout totalItemLayout;

    /**
     * Starts as the stored pincode and is replaced by the pincode of the loaded address.
     */
    public String pincode;
    public LinearLayout proceedButton;
    public RelativeLayout mainLayout;
    public TextView productsQtyText;
    public RecyclerView orderItemsList;
    public TextView totalItemText;
    public TextView totalPriceText;

    public String userId;
    public TextView payOkText;
    public RelativeLayout summaryLayout;
    /**
     * Each caught exception here goes to logError with the user id, a file name and a method tag.
     * logError declares UnsupportedEncodingException, which is why the catches are nested.
     */
    public ErrorLogger errorReporter;
    public MainActivity mainActivity;
    /**
     * Offline dialog. It is built before the connectivity check because the offline branch calls
     * showInternetDialog on it. Its retry action dismisses loader.dialog after queuing the loads.
     */
    public NetworkDialog loader;

    public TextView itemsCountText;
    public TextView quantityCountText;
    public TextView totalPriceDisplayText;

    public boolean viewCart = true;

    /**
     * Variant ids of the cart items, each followed by a comma: items with ids 5 and 9 give "5,9,".
     */
    public String productIDs = "";

    /**
     * Backs OrderSummaryAdapter; each cart response appends its item rows to this list.
     */
    public final ArrayList<SearchResult> listOrdersummarydatas = ArrayListFactory.create();

    public int mActivityCount = 0;

    /**
     * Authorization value read by getHeaders in both requests, so it is assigned before either
     * load is queued.
     */
    public String accessTokenHome;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_sumaary);
        
        applyStatusBarColor();

        this.mainActivity = new MainActivity();
        this.session = new AppPreferences(getApplicationContext());
        // ErrorLogger receives the session, so it is built after the session.
        errorReporter = new ErrorLogger(getApplicationContext(), session);

        // The builder is seeded with "Bearer " and passed to AuthHeaders.withAccessToken along with the session. The
        // result is what both requests send under the Authorization header.
        accessTokenHome = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        logDebug("accessTokenHome", "[redacted]");

        this.session.setOrderNo("Order");
        // The user id is read once here and used in the cart, address and failure-order requests
        // and in each error report.
        this.userId = this.session.getId();
        this.pincode = this.session.getPincode();
        this.cartSessionId = this.session.getAddressId();
        this.session.getMobile();
        logDebug("userEmailStr", this.session.prefs.getString("email", "email"));
        // Views are looked up right after setContentView; the load callbacks write to them without
        // null checks.
        this.addressLayout = (LinearLayout) findViewById(R.id.clickSelectAdd);
        this.orderItemsList = (RecyclerView) findViewById(R.id.rvOrderSummary);
        this.changeAddressButton = (TextView) findViewById(R.id.changeAddress);
        this.totalItemText = (TextView) findViewById(R.id.total_item);
        this.totalPriceText = (TextView) findViewById(R.id.total_price);
        this.selectAddressImage = (ImageView) findViewById(R.id.selectAddViewCart);
        this.addressText = (TextView) findViewById(R.id.addAddressesorderSumary);
        this.contactNameText = (TextView) findViewById(R.id.contactName);
        this.proceedButton = (LinearLayout) findViewById(R.id.proceedToCheckOutPayNow);
        this.backImage = (ImageView) findViewById(R.id.backOrderSummary);
        this.productsQtyText = (TextView) findViewById(R.id.YourProductsQty);
        this.headerLayout = (LinearLayout) findViewById(R.id.Heraderlayout);
        this.mainLayout = (RelativeLayout) findViewById(R.id.orderSum_lLMain);
        this.summaryLayout = (RelativeLayout) findViewById(R.id.LL_backOrderSummary);
        CardView deliveryCard = (CardView) findViewById(R.id.deliveryAdd);

        this.billDetailsList = (RecyclerView) findViewById(R.id.rv_BillDetails);
        this.billDetailsLayout = (LinearLayout) findViewById(R.id.LL_Bill_Details);
        this.totalItemLayout = (LinearLayout) findViewById(R.id.LL_total_item);
        this.confirmPayLayout = (LinearLayout) findViewById(R.id.LL_Confirm_pay);

        // Second set of count and total views, filled from items_count_display,
        // quantity_count_display and total_value_new in the cart response.
        itemsCountText = (TextView) findViewById(R.id.items_count_display);
        quantityCountText = (TextView) findViewById(R.id.quantity_count_display);
        totalPriceDisplayText = (TextView) findViewById(R.id.TV_total_price);
        // Both bottom bars get the fixed colour #ECA014 rather than a colour from the session.
        setBottomDownBtnColor(OrderSummaryActivity.this, totalItemLayout, "#ECA014");
        setBottomDownBtn2Color(OrderSummaryActivity.this, confirmPayLayout, "#ECA014");

        // The header background, the quantity text colour and the back-arrow tint come from the
        // session theme.
        BackgroundTinter.applyBackground(session, headerLayout);
        AppUtils.applyTextColor(session, productsQtyText);
        AppHelpers.applyColorFilter(session, backImage);


        // Each listener is constructed with this activity and reaches the shared fields through
        // it.
        this.backImage.setOnClickListener(new OrderSummaryKeyboardClickListener(this));
        this.counter = 0;
        this.changeAddressButton.setOnClickListener(new OrderSummaryAddressClickListener(this));
        this.addressLayout.setOnClickListener(new OrderSummaryFavouriteClickListener(this));
        this.selectAddressImage.setOnClickListener(new OrderSummaryAddressImageClickListener(this));
        this.proceedButton.setOnClickListener(new OrderSummaryClickListener(this));
        logDebug("foduwjlbs", "M" + ((long) (Math.random() * Math.pow(10.0d, (double) 10))));
        getIntent().getStringExtra("Key");
        // destinationUrl is read before the loads because buildCartViewUrl takes it, along with
        // the user id and the fixed label "CardView".
        this.destinationUrl = getIntent().getStringExtra("destinationUrl");


        // Retry dialog shown while offline; reloads the cart and address once connected
        loader = new NetworkDialog(this, null, () -> {
            OrderSummaryActivity orderSummaryActivity = OrderSummaryActivity.this;
            // On retry with a connection, the cart and address loads run in the same order as
            // below. Each runs in its own try, so a cart failure does not stop the address load.
            // Offline, only a toast appears and the dialog stays open.
            if (orderSummaryActivity.isNetworkConnectedCached()) {
                try {
                    orderSummaryActivity.loadCart(GraphqlQueryBuilder.buildCartViewUrl(orderSummaryActivity.userId, "CardView", orderSummaryActivity.destinationUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        orderSummaryActivity.errorReporter.logError(e, orderSummaryActivity.userId, "OrderSummaryActivity.java", "onCreate");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
                try {
                    orderSummaryActivity.loadAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        orderSummaryActivity.errorReporter.logError(e, orderSummaryActivity.userId, "OrderSummaryActivity.java", "onCreate");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
                // The dialog is dismissed once both requests are queued, not when they finish;
                // their responses arrive later in Volley callbacks.
                orderSummaryActivity.loader.dialog.dismiss();
            } else {
                BaseActivity.showCenteredToast(orderSummaryActivity.getApplicationContext(), orderSummaryActivity.getString(R.string.Internetcheck));
            }
        });

        // Runs the same two loads as the retry path. Offline, the retry dialog and a toast are
        // shown instead, and nothing is fetched until the user retries.
        if (isNetworkConnectedCached()) {
            try {
                loadCart(GraphqlQueryBuilder.buildCartViewUrl(this.userId, "CardView", this.destinationUrl));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    this.errorReporter.logError(e, this.userId, "OrderSummaryActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
            try {
                loadAddress();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    this.errorReporter.logError(e, this.userId, "OrderSummaryActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            this.loader.showInternetDialog();
            showToast(this, getString(R.string.Internetcheck));
        }
    }

    // Loads the selected address and shows it in the delivery card
    public final void loadAddress() {
        // Builds the address-by-id query from the current userId and addressId; the third argument
        // is passed empty.
        String updateAdressIdListUrl = GraphqlQueryBuilder.buildAddressByIdUrl(this.userId, this.addressId, "");
        // Volley delivers the body as an Object, and onResponse casts it back to String.
        CacheStringRequest myAddressesRequest = new CacheStringRequest(Request.Method.GET, updateAdressIdListUrl, new Response.Listener() {

            @Override 

            public final void onResponse(Object responce) {
                String responseText = (String) responce;
                logDebug("responceAddSelected", responseText);
                try {
                    JSONObject myAddressesRespoArray = new JSONObject(responseText);
                    // A GraphQL errors array means the query failed: only a toast is shown, and
                    // the card keeps its current content.
                    if (myAddressesRespoArray.optJSONArray("errors") != null) {
                        showToast(OrderSummaryActivity.this.getApplicationContext(), "Internal server error");
                    } else {
                        // The address fields are read with get*, so a missing key throws
                        // JSONException. That skips every view update below and lands in the
                        // catch.
                        JSONArray myAddressesObj = myAddressesRespoArray.getJSONObject("data").getJSONArray("address");
                        for (int k = 0; k < myAddressesObj.length(); k++) {
                            JSONObject userDetailsobject = myAddressesObj.getJSONObject(0);
                            JSONObject areaObject = userDetailsobject.getJSONObject("area");
                            JSONObject pincodeObject = userDetailsobject.getJSONObject("pincode");
                            JSONObject cityObject = pincodeObject.getJSONObject("city");
                            JSONObject stateObject = cityObject.getJSONObject("state");
                            JSONObject countryObject = stateObject.getJSONObject("country");
                            JSONObject userObject = userDetailsobject.getJSONObject("user");
                            new SearchResult();
                            addressId = userDetailsobject.getString("id");
                            String pincode_id = userDetailsobject.getString("pincode_id");
                            String address_1 = userDetailsobject.getString("address_1");
                            contactName = userDetailsobject.getString("contact_name");
                            String address_2 = userDetailsobject.getString("address_2");
                            addressAlias = userDetailsobject.getString("alias");
                            fullAddress = userDetailsobject.getString("full_address");
                            String gstno = userDetailsobject.getString("gstno");
                            String username = userObject.getString("username");
                            String userName = userObject.getString("name");
                            String areaName = areaObject.getString("name");
                            String areaId = areaObject.getString("id");
                            // pincode is replaced here by the address's own pincode instead of the
                            // stored value read in onCreate.
                            pincode = pincodeObject.getString("pincode");
                            String cityName = cityObject.getString("name");
                            String cityId = cityObject.getString("id");
                            String stateName = stateObject.getString("name");
                            String countryName = countryObject.getString("name");
                        }
                        // With contact_name "Site office" and alias "Home", the line reads "Site
                        // office (Home)". If the address array is empty, the loop does not run and
                        // the fields keep their earlier values.
                        if (contactName != null) {
                            contactNameText.setText(contactName + " (" + addressAlias + ")");
                        }
                        // A non-null full address shows the card and offers a change. Otherwise
                        // the card is hidden and the button text switches to creating an address.
                        if (fullAddress != null) {
                            addressLayout.setVisibility(View.VISIBLE);
                            addressText.setText(fullAddress);
                            changeAddressButton.setText("CHANGE ADDRESS");
                        } else {
                            addressLayout.setVisibility(View.GONE);
                            changeAddressButton.setText("CREATE ADDRESS");
                        }
                    }
                } catch (JSONException e1) {
                    // Parse failures are logged under the tag myAddressesApi; the user sees no
                    // message.
                    e1.printStackTrace();
                    try {
                        errorReporter.logError(e1, userId, "OrderSummaryActivity.java", "myAddressesApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, new AddressErrorListener()) {

            @Override 

            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.addAuthHeader(new StringBuilder(""), OrderSummaryActivity.this.accessTokenHome, "", headers, "Authorization");
                return headers;
            }
        };
        // Each load gets its own queue from RequestQueueFactory and adds its request to it.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(myAddressesRequest);
    }


    // Loads the cart summary: bill details, items and totals
    public final void loadCart(String viewCartUrl) {

        // The dialog is shown before queuing and is dismissed in onResponse or on error.
        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();

        // The summary stays hidden until a response with status "200" makes it visible. Errors,
        // parse failures and network failures therefore all leave it hidden.
        summaryLayout.setVisibility(View.GONE);

        logDebug("viewCartApi", viewCartUrl);
        CacheStringRequest viewCartRequest = new CacheStringRequest(Request.Method.GET, viewCartUrl,
                new Response.Listener() {

            @Override 

            public final void onResponse(Object responce) {
                String responseText = (String) responce;



                logDebug("ordersummaryApi", responseText);
                // The dialog is dismissed before parsing, so a parse failure below does not leave
                // it on screen.
                loadingDialog.dismiss();
                summaryLayout.setVisibility(View.GONE);
                try {
                    JSONObject viewCartObject = new JSONObject(responseText);
                    // When a GraphQL errors array is present, the handler returns early and
                    // updates neither the lists nor the totals.
                    if (viewCartObject.optJSONArray("errors") != null) {
                        showToast(OrderSummaryActivity.this.getApplicationContext(), "Internal server error");
                        return;
                    }
                    // The expected shape is data.viewcart, holding status, message, the total
                    // strings, summary_data and items.
                    JSONObject viewCartObj = viewCartObject.getJSONObject("data").getJSONObject("viewcart");
                    // optString returns an empty string for an absent key, so a missing total
                    // shows as blank text instead of throwing.
                    String status = viewCartObj.optString("status");
                    String message = viewCartObj.optString("message");
                    String totalItem = viewCartObj.optString("total_items");
                    String totalPrice1 =  viewCartObj.optString("total_value_new");
                    String totalPrice =  viewCartObj.optString("total_value_new");
                    String itemsCount = viewCartObj.optString("items_count_display");
                    String quantityCount = viewCartObj.optString("quantity_count_display");
                    String total_price = viewCartObj.optString("total_value_new");
                    JSONObject summaryDataObj = viewCartObj.getJSONObject("summary_data");
                    // status is compared as text. Any value other than "200" shows the server
                    // message and skips the bill and item lists, but the totals code after this
                    // block still runs.
                    if (!status.equals("200")) {
                        Toast.makeText(OrderSummaryActivity.this.getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                    } else {

                        // session.getHeaderBg must return a string that Color.parseColor accepts,
                        // such as "#ECA014".
                        mainLayout.setBackgroundColor(Color.parseColor(session.getHeaderBg()));
                        summaryLayout.setVisibility(View.VISIBLE);
                        // Only the first billing_info_title entry is used; its name and is_bold
                        // are copied onto every bill row as snapchatUrl and titleBold.
                        JSONObject titleObj = summaryDataObj.optJSONArray("billing_info_title").getJSONObject(0);
                        String titleName = titleObj.optString("name");
                        String titleBold = titleObj.optString("is_bold");
                        JSONArray billingInfoArray = summaryDataObj.optJSONArray("billing_info");
                        // Without billing_info, the bill section is hidden and billingItems keeps
                        // its previous list.
                        if (billingInfoArray != null) {
                            try {
                                billDetailsLayout.setVisibility(View.VISIBLE);

                                billingItems = new ArrayList<>();
                                for (int l = 0; l < billingInfoArray.length(); l++) {
                                    SearchResult orderBillData = new SearchResult();
                                    JSONObject billingInfoData = billingInfoArray.getJSONObject(l);
                                    // SearchResult fields are reused for bill rows: address holds
                                    // the label, city the value, and isBold the is_bold flag.
                                    orderBillData.address  = billingInfoData.optString("name");
                                    orderBillData.city = billingInfoData.optString("value");
                                    orderBillData.isBold  = billingInfoData.optString("is_bold");
                                    orderBillData.snapchatUrl = titleName;
                                    orderBillData.titleBold = titleBold;
                                    billingItems.add(orderBillData);
                                }
                                // A new adapter is created and set on each response; the old one
                                // is not updated.
                                BillingInfoAdapter orderBillAdapter = new BillingInfoAdapter(getApplicationContext(), billingItems);

                                billDetailsList.setAdapter(orderBillAdapter);

                            } catch (Exception e) {
                                // Failures while building bill rows are printed but not reported,
                                // and the item list below is still processed.
                                e.printStackTrace();
                            }
                        } else {
                            billDetailsLayout.setVisibility(View.GONE);
                        }

                        JSONArray viewCartArray = viewCartObj.optJSONArray("items");
                        for (int j = 0; j < viewCartArray.length(); j++) {
                            SearchResult orderSummarySetGet = new SearchResult();
                            JSONObject cartItem = viewCartArray.getJSONObject(j);
                            orderSummarySetGet.cartItemId = cartItem.optString("id");
                            orderSummarySetGet.name = cartItem.optString("name");
                            orderSummarySetGet.quantity = cartItem.optString("quantity");

                            // As with bill rows, fields are reused: address takes the variant id
                            // and city its name, and the rest hold the cover, variant label and
                            // price display strings.
                            JSONObject variantObj = cartItem.optJSONObject("warranty_product");
                            orderSummarySetGet.address = variantObj.optString("id");
                            productIDs += variantObj.optString("id") + ",";
                            orderSummarySetGet.city = variantObj.optString("name");
                            orderSummarySetGet.warranty = variantObj.optString("cover");
                            orderSummarySetGet.disTitle  = variantObj.optString("variant_label");
                            orderSummarySetGet.percentOff = variantObj.optString("discount_percent_display"); // percentoff
                            orderSummarySetGet.disPrice = variantObj.optString("discounted_price_display");
                            orderSummarySetGet.offerPrice = variantObj.optString("original_price_display");
                            logDebug("lsdcx", variantObj.optString("discounted_price_display"));

                            // linked_order is required. getJSONObject throws JSONException when it
                            // is missing, which abandons the rest of the response, including the
                            // totals.
                            JSONObject orderItemObj = cartItem.getJSONObject("linked_order");
                            String order_item_id = orderItemObj.optString("no");
                            if (order_item_id != null && order_item_id != "null") {
                                // thumbnail takes the linked order number; modelAttrs_detailsImage
                                // and qty take the product name and sku from detail.product.
                                orderSummarySetGet.thumbnail = orderItemObj.optString("no");
                                JSONObject productObject = orderItemObj.getJSONObject("detail").getJSONObject("product");
                                orderSummarySetGet.modelAttrs_detailsImage = productObject.optString("name");
                                orderSummarySetGet.qty = productObject.optString("sku");
                            }
                            listOrdersummarydatas.add(orderSummarySetGet);
                        }

                        // The adapter is built only after every item has been added to the shared
                        // list.
                        OrderSummaryAdapter orderSummaryItemsAdapter = new OrderSummaryAdapter(getApplicationContext(), listOrdersummarydatas);

                        orderItemsList.setAdapter(orderSummaryItemsAdapter);
                        logDebug("listData", String.valueOf(listOrdersummarydatas.size()));
                        logDebug("productID", productIDs);
                    }


                    // Formats totalPrice as Indian-rupee currency and takes the text after the ₹
                    // sign. A non-numeric total, such as an empty optString result, or a result
                    // without ₹ throws; the exception is reported, and the lines below still run.
                    NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                    try {
                        String math = nf.format(Double.parseDouble(totalPrice)).split("₹")[1];
                    } catch (Exception e) {
                        try {
                            errorReporter.logError(e, userId, "OderSummaryActivity.java", "viewCartApi");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Reached for any parsed response without an errors array whose items all
                    // parsed, whatever its status value.
                    totalItemText.setVisibility(View.VISIBLE);
                    totalPriceText.setVisibility(View.VISIBLE);
                    totalItemText.setText(totalItem);
                    // total_value_new is shown in both totalPriceText and totalPriceDisplayText.
                    totalPriceText.setText(totalPrice1);

                    itemsCountText.setText(itemsCount);
                    quantityCountText.setText(quantityCount);
                    totalPriceDisplayText.setText(total_price);


                } catch (JSONException e12) {
                    e12.printStackTrace();
                    try {
                        // Parse errors are logged under viewCartApi; by this point the summary is
                        // hidden and the dialog is already gone.
                        errorReporter.logError(e12, userId, "OrderSummaryActivity.java", "viewCartApi");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // After a network failure, summaryLayout stays hidden, since only a status-200
                // response makes it visible.
                loadingDialog.dismiss();
                new CartErrorListener().onErrorResponse(error);
            }
        }) {

            @Override 

            public final Map<String, String> getHeaders() {
                // Builds the same Authorization header as the address request.
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.addAuthHeader(new StringBuilder(""), OrderSummaryActivity.this.accessTokenHome, "", headers, "Authorization");
                return headers;
            }
        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(viewCartRequest);
    }

    /**
     * Branches on request code. Code 101 reloads the address for the id returned in the result.
     * Every other code reports a failed sales order and shows a cancellation dialog. resultCode is
     * only logged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        logDebug("MainActivity", "request code " + requestCode + " resultcode " + resultCode);

        if (requestCode == 101) {
            // Offline, only a toast is shown and addressId is left unchanged.
            if (isNetworkConnectedCached()) {
                try {
                    // If the data Intent is null, this throws NullPointerException; the outer
                    // catch reports it and no address is loaded.
                    this.addressId = data.getStringExtra("addressId");
                    logDebug("addressIDIes", this.addressId);
                    try {
                        loadAddress();
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            this.errorReporter.logError(e, this.userId, "OrderSummaryActivity.java", "onActivityResult");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    try {
                        this.errorReporter.logError(e, this.userId, "OrderSummaryActivity.java", "onActivityResult");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                showToast(this, getString(R.string.Internetcheck));
            }
        } else {

            // Any other result: record the order as failed and tell the user it was cancelled
            this.session.ensureRequestId("request_id");

            // userId and addressId are inserted into the query unquoted, so they must be valid
            // GraphQL literals such as numeric ids. A null addressId becomes the word null.
            String queryValue = this.userId;
            String addressIdValue = this.addressId;

            // channelParams is inserted into the argument list after the status argument, just
            // before the closing parenthesis.
            String createSales = GraphqlQueryBuilder.channelParams;

            StringBuilder mutationF = BackgroundTinter.startQuery("mutation { createSalesOrder( user: ", queryValue, " transaction_id: \"failure\" address_id: ", addressIdValue, " request_id: \"null\" status:\"failure\" ");
            GraphqlQueryHelper.appendQuery(mutationF, createSales, ") { status message data{ id order_no}} }", "createSalesOrder");
            try {
                // The full URL is stored in the static GraphqlQueryBuilder.reservedUrlLowerJ and
                // read back on the next line, so any other code reading that field afterwards sees
                // this mutation URL.
                GraphqlQueryBuilder.reservedUrlLowerJ = "https://api.storefront.example/integration-api-center/graphql?query=" + URLEncoder.encode("mutation { createSalesOrder( user: " + queryValue + " transaction_id: \"failure\" address_id: " + addressIdValue + " request_id:\"null\" status:\"failure\" " + createSales + ") { status message data{ id order_no}}}", "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                // UTF-8 is supported on every Java platform, so this catch is not expected to run.
                e1.printStackTrace();
            }
            String orderNo = GraphqlQueryBuilder.reservedUrlLowerJ;
            ProgressDialog loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("please wait...");
            logDebug("createSalesOrder", orderNo);
            // Queued with CreateOrderResponseListener for the reply and EmptyRetryListener for
            // errors. The cancellation dialog below is shown without waiting for the reply.
            OrderSummaryHeadersRequest createOrderRequest = new OrderSummaryHeadersRequest(this, orderNo,
                    new CreateOrderResponseListener(this), new EmptyRetryListener());
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(createOrderRequest);
            this.dialog = new Dialog(this);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


            Window window = this.dialog.getWindow();
            Objects.requireNonNull(window);
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));

            this.dialog.setContentView(R.layout.payu_custom_dialog);

            // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
            this.dialog.getWindow().setLayout(-1, -1);

            this.dialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

            this.payOkText = (TextView) this.dialog.findViewById(R.id.payU_Ok);
            ((TextView) this.dialog.findViewById(R.id.smsPayu)).setText("Cancelled by user!");
            // Touching outside closes the dialog; the OK text is wired to
            // OrderSummaryDialogDismissListener below.
            this.dialog.setCanceledOnTouchOutside(true);
            this.dialog.show();


            this.payOkText.setOnClickListener(new OrderSummaryDialogDismissListener(this));

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mActivityCount is reset to 0 on both resume and stop.
        this.mActivityCount = 0;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.mActivityCount = 0;
    }


    @Override

    public final void onBackPressed() {
        // Back handling is handed to ActivityNavigator.goBack; super.onBackPressed is not called
        // here.
        ActivityNavigator.goBack(this);
    }


}
