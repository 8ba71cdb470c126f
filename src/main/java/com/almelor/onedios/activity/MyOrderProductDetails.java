/*
 * Shows the details of one sales order: its number, date, contact, address, total, billing rows
 * and the ordered items with their invoices, feedback flags, extra data and activity timelines.
 * onCreate reads the access token and user id from AppPreferences and the order number and
 * destination URL from the intent. It builds a URL with GraphqlQueryBuilder and calls
 * loadSalesOrder, or shows a NetworkDialog whose retry callback repeats that path. loadSalesOrder
 * sends an authorized GET, parses the JSON into SearchResult rows and hands them to the static
 * adapter helpers. onActivityResult reloads for request code 101, and onBackPressed finishes the
 * static instances of the request-flow screens before navigating back.
 */
package com.almelor.onedios.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SearchDealer_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.almelor.onedios.requestandProductRegistration.SelectModelNo;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectRequestType;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

import app.listeners2.MyOrderProductDetailsRequest;
import app.listeners2.MyOrderTouchListener;
import app.listeners2.NoOpClickListener;
import app.listeners2.OrderDetailsHolder;
import app.listeners2.MyOrderNextStepResponseListener;
import app.listeners2.MyOrderDismissListener2;

import app.adapters2.OrderDetailsAdapter;
import app.adapters3.BillingInfoAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home3.HomeFragment;
import app.model2.SearchResult;
import app.model2.ServiceDetails;
import app.request.RequestFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.request.model.ActivityItem;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public, and the static helpers below take the activity as a parameter and reach its
 * views through it, such as billDetailsView and orderItemsView.
 */
public class MyOrderProductDetails extends BaseActivity {
    /**
     * Used as the first index, both for the date part of created_at and as the start of the
     * details and activities loops.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * orderItemsView receives an OrderDetailsAdapter and billDetailsView a BillingInfoAdapter,
     * each set from inside the response handler of loadSalesOrder.
     */
    public RecyclerView orderItemsView, billDetailsView;
    /**
     * Replaced by a new list for every sales order entry that carries a billing_info array, so
     * rows from an earlier load are not kept.
     */
    public ArrayList<SearchResult> billingInfoList;
    public TextView addressText, purchaseDateText;
    public TextView contactNameText;
    public TextView totalPriceText;
    public TextView orderNumberText, headerTitleText;
    /**
     * authToken is built once in onCreate as "Bearer " plus the stored access token, and every
     * later load sends that same value in its Authorization header.
     */
    public String userId, authToken;
    public AppPreferences userSession;
    public ImageView backArrowImage;
    public CardView invoiceDownloadCard;
    public LinearLayout headerBackLayout;
    public LinearLayout headerTitleLayout, orderDetailLayout;
    /**
     * Created in onCreate with a retry callback; it is shown only when the first network check
     * fails.
     */
    public NetworkDialog loadingHelper;
    public LinearLayout disableKeyboardLayout;

    /**
     * The same list instance is cleared at the start of every response and handed to
     * OrderDetailsAdapter, so a reload replaces the earlier rows instead of adding to them.
     */
    public final ArrayList<SearchResult> orderItemList = new ArrayList<>();
    /**
     * Read from the intent extra "orderSummary" and used only for debug logging.
     */
    public String orderSummary = "";
    /**
     * Normalised to an empty string in onCreate when the "order_no" extra is absent, so
     * buildSalesOrderUrl receives "" rather than null on that path.
     */
    public String orderNo = "";
    /**
     * Holds the amount_display of the sales order entry parsed last; it is written to
     * totalPriceText after each entry.
     */
    public String amountDisplay;

    public CardView billDetailsCard;

    /**
     * Empty by default; a non-empty value from the intent lets the order load even without an
     * "order_no" extra.
     */
    public String destinationUrl = "";
    public String savedState = "";
    public int pendingCount = 0;

    public double amountValue = 0.0;
    public ErrorLogger errorReporter;
    /**
     * Pincode and address id read from the session in onCreate.
     */
    public String preferenceValue, preferenceDetail;

    /**
     * Shows the progress indicator and queues a {@link MyOrderProductDetailsRequest} for the given url.
     */
    public static void sendOrderRequest(MyOrderProductDetails details, String url) {
        // The progress indicator is shown before the request is queued, so the listeners passed in
        // are expected to close it.
        details.showProgressDialog(details);
        MyOrderProductDetailsRequest jsonObjectRequest = new MyOrderProductDetailsRequest(details, url, new MyOrderNextStepResponseListener(details), new MyOrderDismissListener2(details));
        // A request queue is obtained from RequestQueueFactory for this send, in the same way
        // loadSalesOrder queues its request.
        RequestQueueFactory.newRequestQueue(details.getApplicationContext()).add(jsonObjectRequest);
    }

    /**
     * Shows the billing info rows in the bill details list.
     */
    public static void billdetailsadapter(MyOrderProductDetails details, ArrayList list) {
        // The list holds SearchResult rows built in loadSalesOrder, where address carries the
        // billing label, city its value and snapchatUrl the shared title.
        RecyclerView.Adapter adapter = new BillingInfoAdapter(details, list);
        details.billDetailsView.setAdapter(adapter);
    }

    /**
     * Shows the ordered items in the order details list.
     */
    public static void orderdetailsadapter(MyOrderProductDetails details, ArrayList myOrderDetailList) {
        // The adapter gets the application context and an OrderDetailsHolder built on this
        // activity, along with the rows parsed from the "details" array.
        RecyclerView.Adapter adapter = new OrderDetailsAdapter(myOrderDetailList, details.getApplicationContext(), new OrderDetailsHolder(details));
        details.orderItemsView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_product_details);
        userSession = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), userSession);
        // Built only here, so a token refreshed while this screen is open is not picked up by
        // later loads from this instance.
        authToken = "Bearer " + userSession.getAccessToken();
        userId = userSession.getUserId();
        preferenceValue = userSession.getPincode();
        preferenceDetail = userSession.getAddressId();


        logDebug("userid", userId);

        try {
            // getStringExtra returns null when the extra is missing, and destinationUrl then keeps
            // its empty default.
            if (getIntent().getStringExtra("destinationUrl") != null) {
                destinationUrl = getIntent().getStringExtra("destinationUrl");
                logDebug("destinationUrl_con", destinationUrl);
            }
        } catch (Exception e) {

        }


        // The retry callback repeats the load path below, but dismisses the dialog only when the
        // network check passes; otherwise it shows a toast and the dialog stays open.
        loadingHelper = new NetworkDialog(MyOrderProductDetails.this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnectedCached()) {
                    // A load is attempted when either an order number or a destination URL is
                    // present. When both are absent nothing is requested, yet the dialog is still
                    // dismissed.
                    if (getIntent().getStringExtra("order_no") != null || !destinationUrl.equals("")) {
                        orderNo = getIntent().getStringExtra("order_no");
                        if (orderNo == null) {
                            orderNo = "";
                        }
                        orderSummary = getIntent().getStringExtra("orderSummary");
                        if (orderSummary != null) {
                            logDebug("orderSummaryc", orderSummary);
                        }
                        try {
                            logDebug("order_node", orderNo);
                            // The URL combines the user id, the order number (possibly empty) and
                            // destinationUrl; a failure here or in loadSalesOrder is reported
                            // through ErrorLogger and the screen stays empty.
                            String jsonURL = GraphqlQueryBuilder.buildSalesOrderUrl(userId, orderNo, destinationUrl);
                            loadSalesOrder(jsonURL);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                // logError declares UnsupportedEncodingException, so it needs its
                                // own catch, and a failure while reporting is only printed.
                                errorReporter.logError(e, userId, "MyOrderProductDetails.java", "onCreate");
                            } catch (UnsupportedEncodingException j) {
                                j.printStackTrace();
                            }
                        }
                    }
                    loadingHelper.dialog.dismiss();
                } else {
                    showToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });

        // The first load runs before any view is looked up. The response handler reads the view
        // fields, so this relies on the response being delivered after onCreate has finished
        // assigning them.
        if (isNetworkConnectedCached()) {
            if (getIntent().getStringExtra("order_no") != null || !destinationUrl.equals("")) {
                // Here orderSummary is read before orderNo is normalised, the reverse of the retry
                // path; neither value affects the other.
                orderNo = getIntent().getStringExtra("order_no");
                orderSummary = getIntent().getStringExtra("orderSummary");
                if (orderSummary != null) {
                    logDebug("orderSummaryc", orderSummary);
                }
                if (orderNo == null) {
                    orderNo = "";
                }
                try {
                    logDebug("order_node", orderNo);
                    String jsonURL = GraphqlQueryBuilder.buildSalesOrderUrl(userId, orderNo, destinationUrl);
                    // On failure the error is logged under the method name "onCreate", the same
                    // label the retry path uses.
                    loadSalesOrder(jsonURL);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "MyOrderProductDetails.java", "onCreate");
                    } catch (UnsupportedEncodingException j) {
                        j.printStackTrace();
                    }
                }
            }
        } else {
            // --------- 0 Set Internet Retry Dialog ------------------
            loadingHelper.showInternetDialog();

            // The toast is shown in addition to the retry dialog opened on the previous line.
            showToast(this, getString(R.string.Internetcheck));
        }

        // Views are bound after the request was queued; loadSalesOrder's handler writes to the
        // fields assigned from here on.
        disableKeyboardLayout = findViewById(R.id.disableKeyboardPDs);
        RecyclerView orderDetailsRecycler = findViewById(R.id.activityMyOrderDet_Rv);
        invoiceDownloadCard = findViewById(R.id.myInvoiceDownload);
        purchaseDateText = findViewById(R.id.purchaseDateviewDetails);
        contactNameText = findViewById(R.id.odcontactName);
        addressText = findViewById(R.id.odeatisAdd);
        totalPriceText = findViewById(R.id.dpToalprice);
        orderNumberText = findViewById(R.id.orderNumTop);
        backArrowImage = findViewById(R.id.backarrowCom);
        orderItemsView = findViewById(R.id.rvViewOrderDetails);
        LinearLayout headerBgLayout = findViewById(R.id.headerBg_);
        headerBackLayout = findViewById(R.id.headerbackImg);
        headerTitleText = findViewById(R.id.header_tv);
        headerTitleLayout = findViewById(R.id.LL_header_tv);
        orderDetailLayout = findViewById(R.id.orderdetailLL);
        // The shared header layout is made visible and titled for this screen.
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitleText.setVisibility(View.VISIBLE);
        headerTitleText.setText(R.string.detailsorder);

        billDetailsView = findViewById(R.id.rv_BillDetails);

        billDetailsCard = findViewById(R.id.cartViewIMg);
        ImageView rateUsImage = findViewById(R.id.IM_rateus);

        // Set background color from the user session.
        BackgroundTinter.applyBackground(userSession, orderDetailLayout);


        // Set header text color from the user session.
        AppUtils.applyTextColor(userSession, headerTitleText);

        // Color.parseColor throws IllegalArgumentException for a string that is not a colour such
        // as "#RRGGBB", and nothing here catches it.
        backArrowImage.setColorFilter(Color.parseColor(userSession.getHeaderTv()));

        applyStatusBarColor();

        // The back area of the header reacts through a touch listener built on this activity
        // rather than a click listener.
        headerBackLayout.setOnTouchListener(new MyOrderTouchListener(MyOrderProductDetails.this));

        invoiceDownloadCard.setOnClickListener(new NoOpClickListener());
    }

    /**
     * Sets two static refresh flags, then finishes every screen of the request and registration
     * flow that has a static instance, and finishes this activity last.
     */
    public final void finishAllOrderScreens() {
        try {
            // The flags are set before any screen is finished, so they are in place even if one of
            // the finish calls fails.
            RequestFragment.refreshState = "refresh";
            HomeFragment.pendingLoads = 1;

            try {
                // Each finish call sits in its own try so that a null static instance, which
                // throws NullPointerException, skips only that screen and the rest are still
                // finished.
                RequestOrderSummary_Activity.instance.finish();
            } catch (Exception e) {
            }
            try {
                PaymentWebViewActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                ConsumerRequestHelpAgreement_Activity.currentInstance.finish();
            } catch (Exception e) {
            }
            try {
                ServiceProblemActivity.currentInstance.finish();
            } catch (Exception e) {
            }
            try {
                SelectBrandsActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectProductActivity.current.finish();
            } catch (Exception e) {
            }
            try {
                RequestResistration.instance.finish();
            } catch (Exception e) {
            }
            try {
                ConsumerAddressActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                FeedbackActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                purchase_info_Ac.instance.finish();
            } catch (Exception e) {
            }
            try {
                SearchDealer_Activity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectDateAndTimeActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectModelNo.current.finish();
            } catch (Exception e) {
            }
            try {
                SelectProvider_Activity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectRequestType.instance.finish();
            } catch (Exception e) {
            }
            try {
                AdditionalInfoPageActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                ServiceProblemNewActivity.currentInstance.finish();
            } catch (Exception e) {
            }
            try {
                ZalbeRenProductsRowActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                CardViewActivity.currentInstance.finish();
            } catch (Exception e) {
            }
            // This activity is finished after all the others; onBackPressed goes on to run after
            // this returns.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches detailed order data from the server using the given URL.
     * This method:
     * - Clears the current order list
     * - Shows a toast when the response reports errors
     * - Populates header fields (order number, total, contact name, address, date)
     * - Breaks down all order line items into SearchResult model objects
     * - Sets RecyclerView adapters for products and billing info
     */
    public final void loadSalesOrder(String jsonURL) {

        // The progress indicator opened here is closed by dismiss() either after the errors check
        // or in the error listener.
        showProgressDialog(MyOrderProductDetails.this);
        // The listener is a raw Response.Listener, so the response arrives as Object and is cast
        // to String below.
        final CacheStringRequest jsonObjectRequest = new CacheStringRequest(Request.Method.GET, jsonURL, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                String response = (String) o;
                logDebug("salesorderRes", response);
                try {
                    //--------- 0 Clear Order List -----------
                    orderItemList.clear();
                    // Made visible at the start of every successful response, before any parsing
                    // that could fail.
                    disableKeyboardLayout.setVisibility(View.VISIBLE);
                    // Text that is not JSON throws JSONException, which the outer catch logs under
                    // "salesorderDetailsApi".
                    JSONObject jsonObject = new JSONObject(response);

                    // A GraphQL "errors" array ends the parse here: a toast is shown, dismiss() is
                    // called and no view is updated, although orderItemList has already been
                    // cleared.
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                        dismiss();
                        return;
                    }

                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    // The indicator is closed once the data object is taken, before the order
                    // fields are parsed.
                    dismiss();

                    JSONArray salesOrderArray = dataObject.optJSONArray("salesorder");

                    // Every entry overwrites the header fields, so with several entries the last
                    // one decides the number, date, address and total, while orderItemList
                    // collects the details of all entries.
                    for (int i = 0; i < salesOrderArray.length(); i++) {
                        JSONObject salesOrderObject = salesOrderArray.optJSONObject(i);
                        salesOrderObject.optString("id");
                        amountDisplay = salesOrderObject.optString("amount_display");
                        String orderNumber = salesOrderObject.optString("order_no");
                        orderNumberText.setText(orderNumber);
                        String createdAt = salesOrderObject.optString("created_at");
                        String[] dateParts = createdAt.split(" ");
                        // Keeps the text before the first space; a value without a space is shown
                        // whole, and an empty created_at yields an empty string.
                        String purchaseDate = dateParts[INITIAL_INDEX];
                        purchaseDateText.setText(purchaseDate);

                        JSONObject summaryData = salesOrderObject.optJSONObject("summary_data");
                        // Only the first billing_info_title element is read, and its name and bold
                        // flag are copied into every billing row.
                        JSONObject billingTitle = summaryData.optJSONArray("billing_info_title").optJSONObject(0);
                        String title = billingTitle.optString("name");
                        String isBbold = billingTitle.optString("is_bold");

                        // When billing_info is absent, the bill card is hidden instead of showing
                        // rows from an earlier entry.
                        JSONArray jArrBill = summaryData.optJSONArray("billing_info");
                        if (jArrBill != null) {

                            // A failure while building billing rows is only printed; parsing of
                            // the address and details continues.
                            try {
                                billDetailsCard.setVisibility(View.VISIBLE);
                                billingInfoList = new ArrayList<>();
                                for (int b = 0; b < jArrBill.length(); b++) {
                                    SearchResult good = new SearchResult();
                                    JSONObject orderObj = jArrBill.getJSONObject(b);

                                    String name = orderObj.optString("name");
                                    String value = orderObj.optString("value");
                                    String is_bold = orderObj.optString("is_bold");

                                    // Billing rows reuse SearchResult fields whose names do not
                                    // match their content: address holds the label, city the
                                    // value, and snapchatUrl and titleBold the shared title and
                                    // its flag.
                                    good.address = name;
                                    good.city = value;
                                    good.isBold = is_bold;

                                    good.snapchatUrl = title;
                                    good.titleBold = isBbold;


                                    billingInfoList.add(good);

                                }
                                // The adapter is set once per sales order entry, with that entry's
                                // rows.
                                billdetailsadapter(MyOrderProductDetails.this, billingInfoList);
                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        } else {
                            billDetailsCard.setVisibility(View.GONE);
                        }

                        // Without an address object, the contact and address views keep whatever
                        // they already show.
                        JSONObject addressObject = salesOrderObject.optJSONObject("address");
                        if (addressObject != null) {
                            addressObject.optString("id");
                            String contactName = addressObject.optString("contact_name");
                            String alias = addressObject.optString("alias");
                            String fullAddress = addressObject.optString("full_address");
                            // optString never returns null; a JSON null comes back as the text
                            // "null", and that is the case replaced with an empty string here.
                            if (alias == null || "null".equals(alias)) {
                                alias = "";
                            }
                            String addressLine1 = addressObject.optString("address_1");
                            String addressLine2 = addressObject.optString("address_2");
                            if (addressLine2 == null || "null".equals(addressLine2)) {
                                addressLine2 = "";
                            }
                            // Area, pincode, city, state and country are read as a chain of nested
                            // objects, each taken from the one before it.
                            JSONObject areaObject = addressObject.optJSONObject("area");
                            String areaName = areaObject.optString("name");

                            JSONObject pincodeObject = addressObject.optJSONObject("pincode");
                            String pincode = pincodeObject.optString("pincode");

                            JSONObject cityObject = pincodeObject.optJSONObject("city");
                            String cityName = cityObject.optString("name");

                            JSONObject stateObject = cityObject.optJSONObject("state");
                            String stateName = stateObject.optString("name");

                            JSONObject countryObject = stateObject.optJSONObject("country");
                            String countryName = countryObject.optString("name");

                            // With address_1 "A1", an empty address_2, area "Ar", city "C", state
                            // "S", pincode "P" and country "Co", this gives "A1, , Ar, C, S - P,
                            // Co"; the string is used only for the debug log.
                            String location_info_Details = addressLine1 + ", "
                                    + addressLine2 + ", "
                                    + areaName + ", "
                                    + cityName + ", "
                                    + stateName + " - "
                                    + pincode + ", "
                                    + countryName;

                            logDebug("dlihffo", location_info_Details);

                            // The alias goes in parentheses; with contact "N" and an empty alias,
                            // the view shows "N ()".
                            contactNameText.setText(contactName + " (" + alias + ")");
                            // The server's full_address is shown rather than the string composed
                            // above.
                            addressText.setText(fullAddress);
                        }

                        // Each element of "details" becomes one SearchResult row for
                        // OrderDetailsAdapter.
                        JSONArray orderDetailsArray = salesOrderObject.optJSONArray("details");
                        for (int l = INITIAL_INDEX; l < orderDetailsArray.length(); l++) {
                            SearchResult myOrder = new SearchResult();

                            JSONObject orderDetailsObject = orderDetailsArray.optJSONObject(l);


                            String productStatus = orderDetailsObject.optString("status");
                            // Item rows also reuse unrelated field names: status goes to logo, id
                            // to code, amount to email, return_allowed to image, quantity to
                            // discount and variant_label to material.
                            myOrder.logo = productStatus;

                            String orderId = orderDetailsObject.optString("id");
                            myOrder.code = orderId;

                            String price = orderDetailsObject.optString("amount_display");
                            myOrder.email = price;

                            String productRequestOpen = orderDetailsObject.optString("return_allowed");
                            myOrder.image = productRequestOpen;

                            String qty = orderDetailsObject.optString("quantity");
                            myOrder.discount = qty;

                            String materialString = orderDetailsObject.optString("variant_label");
                            myOrder.material = materialString;

                            // Logged at error level with Log.e on every item, unlike the other
                            // values, which go through logDebug.
                            Log.e("Qtm", qty);

                            //invoice_line JSONArray start
                            JSONArray invoiceLineArray = orderDetailsObject.optJSONArray("invoice_line");
                            // Only the first invoice of the first invoice line is used; empty
                            // arrays leave thumbnail unset.
                            if (invoiceLineArray.length() != 0) {

                                try {
                                    JSONObject invoiceLine = invoiceLineArray.optJSONObject(0);
                                    JSONArray invoicesArray = invoiceLine.optJSONArray("invoices");

                                    if (invoicesArray.length() != 0) {
                                        JSONObject invoice = invoicesArray.optJSONObject(0);


                                        String invoiceTemplateCoverString = invoice.optString("cover");
                                        myOrder.thumbnail = invoiceTemplateCoverString;
                                        logDebug("azdohkcx", invoice.optString("cover"));
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the invoice marks the row with
                                    // the "invoice_not_found" sentinel and is reported to
                                    // ErrorLogger.
                                    myOrder.thumbnail = "invoice_not_found";

                                    try {
                                        errorReporter.logError(e, userId, "MyOrderProductDetails.java", "salesorderDetailsApi");
                                    } catch (UnsupportedEncodingException j) {
                                        j.printStackTrace();
                                    }
                                }
                            }

                            //invoice_line JSONArray finish


                            JSONObject productObject = orderDetailsObject.optJSONObject("product");
                            // The product name is stored in title and its cover in type.
                            String productName = productObject.optString("name");
                            myOrder.title = productName;

                            String productCover = productObject.optString("cover");
                            myOrder.type = productCover;

                            JSONObject orderObject = orderDetailsObject.optJSONObject("order");
                            // The order object describes the registered unit; when it is missing,
                            // address is set to "" instead of a serial number.
                            if (orderObject != null) {
                                String serialNum = orderObject.optString("no");
                                // The order "no" is stored in address, and the nested detail
                                // product fills city, state and zipCode.
                                myOrder.address = serialNum;

                                JSONObject detailObject = orderObject.optJSONObject("detail");
                                JSONObject productObject2 = detailObject.optJSONObject("product");

                                String productName2 = productObject2.optString("name");
                                myOrder.city = productName2;

                                String skuString = productObject2.optString("sku");
                                // With sku "AB1", state becomes "Model No.: AB1".
                                String modelNo = "Model No.: " + skuString;
                                myOrder.state = modelNo;

                                String coverString = productObject2.optString("cover");
                                myOrder.zipCode = coverString;

                                String warrentString = orderObject.optString("warrantyleft");

                                // With warrantyleft "W", country becomes "Warranty left: W".
                                String warrantyLeft = "Warranty left: " + warrentString;
                                myOrder.country = warrantyLeft;


                                String inMonthsWarrentString = detailObject.optString("warranty_in_months");
                                myOrder.tag = inMonthsWarrentString;

                                // The detail's url_param is stored in badge, and
                                // warranty_in_months in tag on the line before.
                                String modelPrice = detailObject.optString("url_param");
                                myOrder.badge = modelPrice;

                                // Sets email again to the same amount_display read before the
                                // order object was checked.
                                myOrder.email = orderDetailsObject.optString("amount_display");

                            } else {
                                myOrder.address = "";
                            }


                            // The row is added before its feedback, extra data and activities are
                            // filled in; because the list holds the same object, those later
                            // fields still reach the adapter.
                            orderItemList.add(myOrder);

                            // Unlike the opt calls, getJSONArray throws JSONException when the key
                            // is missing or is not an array. The outer catch then logs it, and no
                            // adapter is set for the rest of that response.
                            JSONArray feedbackJsonArray = orderDetailsObject.getJSONArray("feedbacks");

                            // telegramUrl is "1" when the item has at least one feedback and "0"
                            // otherwise.
                            String isRateUs = "0";

                            if (feedbackJsonArray.length() != 0) {
                                isRateUs = "1";
                            }
                            myOrder.telegramUrl = isRateUs;


                            JSONArray additionalDataArray = orderDetailsObject.getJSONArray("additional_data");
                            // Each additional_data entry becomes a ServiceDetails with its title
                            // in state and its url_param in city; faqs is assigned only when the
                            // array is non-empty.
                            ArrayList<ServiceDetails> FaqList = new ArrayList<>();
                            if (additionalDataArray.length() != 0) {
                                for (int p = 0; p < additionalDataArray.length(); p++) {
                                    ServiceDetails faqs = new ServiceDetails();
                                    JSONObject additionalItem = additionalDataArray.getJSONObject(p);

                                    String titleFaqs = additionalItem.optString("title");
                                    String descriptionFaqs = additionalItem.optString("url_param");

                                    faqs.state = titleFaqs;
                                    faqs.city = descriptionFaqs;


                                    FaqList.add(faqs);
                                }
                                myOrder.faqs = FaqList;
                            }


                            JSONArray activitiesArray = orderDetailsObject.getJSONArray("activities");
                            // The activity timeline is assigned to reviews only when the array has
                            // at least one entry.
                            ArrayList<ActivityItem> myOrderDetailList = new ArrayList<>();
                            if (activitiesArray.length() != 0) {

                                for (int m = INITIAL_INDEX; m < activitiesArray.length(); m++) {
                                    ActivityItem myOrderDetails = new ActivityItem();
                                    JSONObject activitiesObject = activitiesArray.getJSONObject(m);

                                    // status and description use getString, so a missing key
                                    // throws JSONException and ends the whole parse, while remarks
                                    // and url_param fall back through optString.
                                    String activitiesStatus = activitiesObject.getString("status");


                                    myOrderDetails.status = activitiesStatus;

                                    String activitiesDescription = activitiesObject.getString("description");
                                    myOrderDetails.description = activitiesDescription;

                                    String activitiesRemarks = activitiesObject.optString("remarks");
                                    myOrderDetails.remarks = activitiesRemarks;

                                    // After trimming, a blank url_param is stored as the literal
                                    // text "null", so readers see that same marker for both an
                                    // empty value and a JSON null.
                                    String activitiesParamIfEmptyThenNullIsSet = activitiesObject.optString("url_param").trim();

                                    if (activitiesParamIfEmptyThenNullIsSet.matches("")) {
                                        activitiesParamIfEmptyThenNullIsSet = "null";

                                        myOrderDetails.urlParam = activitiesParamIfEmptyThenNullIsSet;
                                    } else {
                                        myOrderDetails.urlParam = activitiesParamIfEmptyThenNullIsSet;

                                    }

                                    String activitiesTimeStamp = activitiesObject.getString("created_at");
                                    // A JSON null timestamp comes back from getString as the text
                                    // "null"; in that case dateTime is left unset, but the
                                    // activity is still added.
                                    if (!activitiesTimeStamp.equals("null")) {
                                        String time;
                                        String[] separated = activitiesTimeStamp.split(" ");

                                        StringTokenizer tk = new StringTokenizer(activitiesTimeStamp);
                                        tk.nextToken();
                                        // The timestamp is expected as a date part and a time part
                                        // separated by whitespace, and the second token is taken
                                        // as the time.
                                        time = tk.nextToken();


                                        // The time is parsed as "hh:mm:ss" and shown as "hh:mm a",
                                        // so "09:30:00" is displayed as "09:30 AM".
                                        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
                                        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm:ss");
                                        Date date = null;
                                        try {
                                            date = parseFormat.parse(time);
                                            logDebug("dttt", displayFormat.format(date));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }


                                        // time conversion

                                        String day, monthN;
                                        Date dte = null;

                                        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                                        day = "" + cal.get(Calendar.YEAR);
                                        day = "" + cal.get(Calendar.DATE);
                                        monthN = new SimpleDateFormat("MMM").format(cal.getTime());


                                        // The date part is parsed as "yyyy-MM-dd" into the
                                        // calendar, which then supplies the year, day of month,
                                        // weekday and month abbreviation.
                                        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");

                                        try {
                                            String mydate = separated[0];
                                            dte = sdformat.parse(mydate);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        cal.setTime(dte);
                                        String year = "" + cal.get(Calendar.YEAR);
                                        String day2 = "" + cal.get(Calendar.DATE);
                                        String weekDay = "" + cal.get(Calendar.DAY_OF_WEEK);
                                        monthN = new SimpleDateFormat("MMM").format(cal.getTime());
                                        String weekDayN = new SimpleDateFormat("E").format(cal.getTime());
                                        // combinedResult is used only for debug logging.
                                        String combinedResult = year + "--"
                                                + day2 + "--"
                                                + weekDay + "--"
                                                + monthN + "--"
                                                + weekDayN + "--"
                                                + new SimpleDateFormat("hh:mm a").format(dte);
                                        logDebug("dayyy", combinedResult);
                                        // The displayed date is the month abbreviation, the day
                                        // without a leading zero and the four-digit year,
                                        // separated by spaces.
                                        String combinedDateString = monthN + " " + day2 + " " + year;
                                        logDebug("dayyy_", combinedDateString);

                                        try {
                                            // The date line and the 12-hour time are joined by a
                                            // newline. If the time could not be parsed, date is
                                            // null, formatting throws, and dateTime stays unset.
                                            myOrderDetails.dateTime = combinedDateString + "\n" + displayFormat.format(date);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                    myOrderDetailList.add(myOrderDetails);
                                }
                                myOrder.reviews = myOrderDetailList;
                                logDebug("myOrderDetailList", String.valueOf(myOrderDetailList.size()));

                            }

                        }

                        // The adapter and the total are set after each sales order entry, always
                        // with the shared list, so the last entry's pass shows all collected rows.
                        orderdetailsadapter(MyOrderProductDetails.this, orderItemList);
                        totalPriceText.setText(amountDisplay);

                    }
                } catch (JSONException j) {
                    // Only JSONException is caught here; it is printed and reported with the
                    // method label "salesorderDetailsApi".
                    j.printStackTrace();
                    try {
                        errorReporter.logError(j, userId, "MyOrderProductDetails.java", "salesorderDetailsApi");
                    } catch (UnsupportedEncodingException k) {
                        k.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every network error closes the indicator and shows the same internet-check
                // toast, whatever the cause.
                dismiss();
                showToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();

                // The only header sent is the bearer token built in onCreate.
                params.put("Authorization", "" + authToken + "");
                return params;
            }

        };
        // Queuing is the last step; the parsing above runs only when the response is delivered.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        logDebug("Refrash__1", "Refrash");
        // Only request code 101 with RESULT_OK triggers a reload; other results only log.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data != null) {
                // When the "Refresh" extra is non-empty, orderNo is cleared, so the URL is built
                // with an empty order number plus destinationUrl.
                orderNo = data.getStringExtra("order_no");
                if (!data.getStringExtra("Refresh").equals("")) {
                    orderNo = "";

                }

                // The old total is cleared before the reload, so it is not shown while the new
                // response is pending.
                totalPriceText.setText(null);
                try {
                    String jsonURL = GraphqlQueryBuilder.buildSalesOrderUrl(userId, orderNo, destinationUrl);

                    loadSalesOrder(jsonURL);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "MyOrderProductDetails.java", "onActivityResult");
                    } catch (UnsupportedEncodingException j) {
                        j.printStackTrace();
                    }
                }

            }
        }

    }


    @Override
    public final void onBackPressed() {


        // The flow screens and this activity are finished first; the intent below can still be
        // started while this activity is finishing.
        finishAllOrderScreens();

        // With MainActivity.resultFlag at 1, the order list is started in a new, cleared task
        // that replaces the back stack. ActivityNavigator.goBack still runs afterwards.
        if (MainActivity.resultFlag == 1) {
            Intent secondIntent = new Intent(MyOrderProductDetails.this, MyOrderActivity.class);
            secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(secondIntent);
        }

        // goBack runs in every case, after the optional restart of the order list.
        ActivityNavigator.goBack(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only logs on resume; the order is reloaded by onActivityResult, not here.
        logDebug("Refrash__", "Refrash");
    }

    @Override
    public final void onStop() {
        // Adds nothing to the default stop handling.
        super.onStop();

    }


}
