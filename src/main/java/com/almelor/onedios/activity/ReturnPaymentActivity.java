/*
 * Shows the return screen for one order line. onCreate binds the views and listeners, then loads
 * data only when the launching intent carries a destinationUrl extra. loadReturnDetails sends an
 * authorized GET for the sales order detail and fills the product, order and price views from it.
 * When the response has a return_line, its bank details, reason and status history are shown and
 * the submit card is hidden; otherwise the submit card is offered. The parsed values and views sit
 * in public fields, and the back, reason and submit listeners are each given this activity.
 */
package com.almelor.onedios.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.ReturnStatusAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.ReturnPaymentBackClickListener;
import app.listeners2.ReturnPaymentSubmitClickListener;
import app.listeners2.ReturnReasonClickListener;
import app.model2.AreaItem;
import app.model2.SearchResult;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;
import app.util.HeaderUtils;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnPaymentActivity extends BaseActivity {
    /**
     * Index of the first element, used for the JSON arrays and for the split order date.
     */
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout headerBackLayout;
    public TextView headerTitle;

    public ImageView productImage;
    public TextView productNameText;
    public TextView warrantyText;
    public TextView priceText;
    public TextView orderNumberText;
    public TextView dateText;
    public TextView reasonText;
    public CardView submitButton;
    public LinearLayout mainLayout;
    public LinearLayout detailsLayout;
    public Dialog progressDialog11;
    public AppPreferences session;
    public String orderDate = "";
    public String amountDisplay = "";
    public RecyclerView unusedRecycler;

    /**
     * Starts from the detail_id extra and is replaced by the id returned in the response.
     */
    public String detailId = "";
    public String userId;
    /**
     * Copied from the intent extra; its presence is what makes onCreate load anything.
     */
    public String destinationUrl = "";
    public String orderNo = "";
    public String imageUrl = "";
    public String warrantyInMonths = "";
    public String productName = "";
    public ImageView purchaseImage;
    /**
     * Set from the first return_reasons entry, and only when a return line exists.
     */
    public String reasonId = "";
    public String returnAmount = "";
    /**
     * The raw return_allowed string; any value other than "1" makes the bank fields read-only and
     * hides the submit card.
     */
    public String returnAllowed = "";
    public String reasonName = "";
    public LinearLayout unusedLayout;

    public EditText accountHolderEt;
    public EditText accountNumberEt;
    public EditText ifscCodeEt;
    public EditText bankNameEt;
    /**
     * Bank details from an existing return_line; they are written into the edit fields only when
     * returnAllowed is not "1".
     */
    public String ifscCode;
    public String accountNumber;
    public String accountHolderName;
    public String bankName;
    public final ArrayList<AreaItem> reasonList = new ArrayList<>();
    /**
     * One SearchResult per return_status entry, with title, type and address carrying the status,
     * the description and the "Raised on" text.
     */
    public final ArrayList<SearchResult> statusList = new ArrayList<>();
    public RecyclerView statusRecycler;
    public LinearLayout returnAfterLayout;
    public LinearLayout submitLayout;
    public NetworkDialog networkDialog;
    public ErrorLogger errorReporter;
    /**
     * Bearer header value, read later by the request's getHeaders.
     */
    public String authHeader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_payment);
        applyStatusBarColor();

        // The session must exist before the error logger and the auth header, because both read
        // it.
        session = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), session);
        // The builder starts with the Bearer scheme, and AuthHeaders.withAccessToken returns the
        // full header value built from it and the session.
        StringBuilder builder = new StringBuilder("Bearer ");
        authHeader = AuthHeaders.withAccessToken(session, builder);
        userId = session.getId();

        headerBackLayout = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        LinearLayout llHeader = findViewById(R.id.LL_header_tv);

        llHeader.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("Return Order");

        productImage = findViewById(R.id.returnProductImg);
        productNameText = findViewById(R.id.returnproductName);
        warrantyText = findViewById(R.id.returnWarrantymonth);
        priceText = findViewById(R.id.returnPriceMyOrder);
        orderNumberText = findViewById(R.id.orderNumReturn_tv);
        dateText = findViewById(R.id.dateReturn_tv);
        submitButton = findViewById(R.id.retrunRequestSubmit);
        mainLayout = findViewById(R.id.retrunpayMain_LL);
        detailsLayout = findViewById(R.id.LL_retrunpayMain);
        LinearLayout headerBgLayout = findViewById(R.id.headerBg_);
        LinearLayout clickReturnReasonLayout = findViewById(R.id.clickReturnReason);
        accountHolderEt = findViewById(R.id.returnUserName);
        accountNumberEt = findViewById(R.id.accountNumberEt);
        ifscCodeEt = findViewById(R.id.ifscCodeEt);
        bankNameEt = findViewById(R.id.bankNameEt);
        reasonText = findViewById(R.id.selectreturnReasonTv);
        statusRecycler = findViewById(R.id.returnStatusRv);
        returnAfterLayout = findViewById(R.id.returnAfterLay);
        submitLayout = findViewById(R.id.retrunRequestSubmit_LL);
        purchaseImage = findViewById(R.id.imgpurchaseMPD);

        BackgroundTinter.applyBackground(session, mainLayout);

        // Color.parseColor throws IllegalArgumentException if the stored button colour is not a
        // valid colour string.
        submitLayout.setBackgroundColor(Color.parseColor(session.getButtonColor()));

        headerBackLayout.setOnClickListener(new ReturnPaymentBackClickListener(this));
        reasonText.setOnClickListener(new ReturnReasonClickListener(this));

        submitButton.setOnClickListener(new ReturnPaymentSubmitClickListener(this));

        // Retry action for the no-network dialog. It reloads and dismisses the dialog only once
        // the cached connectivity check passes; otherwise it shows a toast and leaves the dialog
        // open.
        networkDialog = new NetworkDialog(this, null, () -> {
            if (ReturnPaymentActivity.this.isNetworkConnectedCached()) {
                ReturnPaymentActivity.this.loadReturnDetails();
                ReturnPaymentActivity.this.networkDialog.dialog.dismiss();
            } else {
                BaseActivity.showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });

        // Without the destinationUrl extra nothing is requested, and the screen keeps its empty
        // views.
        if (getIntent().getStringExtra("destinationUrl") != null) {
            detailId = getIntent().getStringExtra("detail_id");
            destinationUrl = getIntent().getStringExtra("destinationUrl");
            if (isNetworkConnectedCached()) {
                loadReturnDetails();
            } else {
                networkDialog.showInternetDialog();
                BaseActivity.showToast(this, getString(R.string.Internetcheck));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is handed to ActivityNavigator in place of the default finish.
        ActivityNavigator.navigateBack(this);
    }

    public final void loadReturnDetails() {
        // The progress dialog stays up and the details stay hidden until a callback runs; both the
        // success and the error callbacks dismiss it.
        showProgressDialog(this);
        detailsLayout.setVisibility(View.GONE);

        String url = null;
        // Any exception while building the URL is printed and not rethrown.
        try { url = GraphqlQueryBuilder.buildSalesOrderDetailUrl(userId, "ReturnPaymentActivity", detailId, destinationUrl); }
        catch (Exception e) { e.printStackTrace(); }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    logDebug("salesorderRes", response);
                    try {
                        JSONObject root = new JSONObject(response);
                        // A response with an errors array counts as a server failure even if data
                        // is present, and no views are filled.
                        if (root.optJSONArray("errors") != null) {
                            dismiss();
                            showToast(getApplicationContext(), "Internal server error");
                        } else {
                            JSONObject data = root.optJSONObject("data");

                            // The details become visible and the progress dialog closes before any
                            // field is parsed.
                            detailsLayout.setVisibility(View.VISIBLE);
                            dismiss();

                            // Only the first salesorderdetail entry is used.
                            JSONObject myorderSDD = data.optJSONArray("salesorderdetail").optJSONObject(DEFAULT_VALUE);

                            detailId = myorderSDD.optString("id");
                            amountDisplay = myorderSDD.optString("amount_display");
                            returnAllowed = myorderSDD.optString("return_allowed");
                            logDebug("return_allowedStr_", returnAllowed);

                            // A return_line means a return was already requested; its presence
                            // also chooses the price and submit layout further down.
                            JSONObject returnLineObj = myorderSDD.optJSONObject("return_line");
                            if (returnLineObj != null) {
                                returnAmount = returnLineObj.optString("return_amount_display");
                                accountHolderName = returnLineObj.optString("name");
                                accountNumber = returnLineObj.optString("account_number");
                                ifscCode = returnLineObj.optString("ifsc_code");
                                bankName = returnLineObj.optString("bank_name");

                                JSONArray returnReasonsArr = returnLineObj.optJSONArray("return_reasons");
                                // Only the first return reason is shown.
                                JSONObject returnReasonsObj = returnReasonsArr.optJSONObject(DEFAULT_VALUE);
                                reasonName = returnReasonsObj.optString("name");
                                reasonId = returnReasonsObj.optString("id");

                                JSONArray statusArr = returnLineObj.optJSONArray("return_status");
                                // Each return_status entry becomes one row for
                                // ReturnStatusAdapter, in array order.
                                for (int i = 0; i < statusArr.length(); i++) {
                                    JSONObject statusObj = statusArr.optJSONObject(i);
                                    SearchResult item = new SearchResult();
                                    item.title = statusObj.optString("status");
                                    item.type = statusObj.optString("description");
                                    // optString yields the text "null" for a JSON null, so that
                                    // string, like a Java null, gives an empty date line. Any
                                    // other value reads "Raised on : " followed by the raw
                                    // created_at text.
                                    String createdAtDate = statusObj.optString("created_at") == null
                                            || statusObj.optString("created_at").equals("null") ? ""
                                            : "Raised on : " + statusObj.optString("created_at");
                                    item.address = createdAtDate;
                                    statusList.add(item);
                                }
                                // A new adapter is built from statusList and set each time the
                                // details load.
                                ReturnStatusAdapter adapter = new ReturnStatusAdapter(getApplicationContext(), statusList);
                                statusRecycler.setAdapter(adapter);
                            }

                            JSONObject salesOrderObj = myorderSDD.optJSONObject("salesOrder");
                            orderNo = salesOrderObj.optString("order_no");
                            // The order's created_at is held in imageUrl only briefly. Just the
                            // part before the first space is kept, so a value of the form "<day>
                            // <time>" stores "<day>" as orderDate; imageUrl is then overwritten
                            // with the product cover.
                            imageUrl = salesOrderObj.optString("created_at");
                            orderDate = imageUrl.split(" ")[DEFAULT_VALUE];

                            JSONObject productObj = myorderSDD.optJSONObject("product");
                            productName = productObj.optString("name");
                            imageUrl = productObj.optString("cover");
                            warrantyInMonths = productObj.optString("warranty_in_months");
                            logDebug("warranty_in_monthss", warrantyInMonths);

                            // Glide shows default_imgg while the cover loads and also when loading
                            // fails.
                            Glide.with(ReturnPaymentActivity.this)
                                    .load(imageUrl)
                                    .placeholder(R.drawable.default_imgg)
                                    .error(R.drawable.default_imgg)
                                    .into(productImage);

                            productNameText.setText(productName);
                            // The warranty is shown as the raw value plus " months", so "12" is
                            // displayed as "12 months".
                            warrantyText.setText(warrantyInMonths + " months");

                            // With a return line, the refund amount replaces the price text and
                            // the status section replaces the submit card. Without one, the order
                            // amount is appended to the existing price text and the submit card is
                            // offered.
                            if (returnLineObj != null) {
                                priceText.setText(" " + returnAmount);
                                submitButton.setVisibility(View.GONE);
                                returnAfterLayout.setVisibility(View.VISIBLE);
                            } else {
                                priceText.append(" " + amountDisplay);
                                submitButton.setVisibility(View.VISIBLE);
                                returnAfterLayout.setVisibility(View.GONE);
                            }

                            dateText.setText(orderDate);
                            orderNumberText.setText(orderNo);
                            reasonText.setText(reasonName);

                            // When returns are not allowed, the bank values are written in and
                            // every input is disabled; the submit card and purchaseImage are also
                            // hidden, whichever branch above ran.
                            if (!returnAllowed.equals("1")) {
                                accountHolderEt.setText(accountHolderName);
                                accountNumberEt.setText(accountNumber);
                                ifscCodeEt.setText(ifscCode);
                                bankNameEt.setText(bankName);
                                bankNameEt.setEnabled(false);
                                ifscCodeEt.setEnabled(false);
                                accountNumberEt.setEnabled(false);
                                accountHolderEt.setEnabled(false);
                                reasonText.setEnabled(false);
                                submitButton.setEnabled(false);
                                submitButton.setVisibility(View.GONE);
                                purchaseImage.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        // A parsing failure closes the progress dialog and is logged through
                        // ErrorLogger with this file name and the salesorderDetailsApi tag. An
                        // encoding error raised while logging is only printed.
                        dismiss();
                        e.printStackTrace();
                        try { errorReporter.logError(e, userId, "ReturnPaymentActivity.java", "salesorderDetailsApi"); }
                        catch (UnsupportedEncodingException ex) { ex.printStackTrace(); }
                    }
                },
                volleyError -> {
                    dismiss();
                    // The cached connectivity flag picks the message: offline gives the
                    // Internetcheck text, otherwise a generic server error.
                    if (!isNetworkConnectedCached()) {
                        showToast(ReturnPaymentActivity.this, getString(R.string.Internetcheck));
                    } else {
                        showToast(getApplicationContext(), "Internal server error");
                    }
                }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // putJoined is given an empty builder, authHeader and an empty string, and stores
                // the result under the Authorization key.
                HeaderUtils.putJoined(new StringBuilder(""), ReturnPaymentActivity.this.authHeader, "", headers, "Authorization");
                return headers;
            }
        };

        // A queue is created through RequestQueueFactory on every call, and the request is added
        // to it.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
    }
}
